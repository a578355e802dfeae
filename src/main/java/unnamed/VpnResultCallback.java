package unnamed;

import android.app.Activity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.zaldedor.connect.ui.MainActivity;

/** The answer to the VPN consent: once given, the service starts. */
public final class VpnResultCallback implements ActivityResultCallback<ActivityResult> {
    private final MainActivity activity;

    public VpnResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            VpnStarter.start(activity);
        }
    }
}
