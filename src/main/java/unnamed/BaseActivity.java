package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;

/** The app's activity base: ComponentActivity, with result requests registered callback first. */
public class BaseActivity extends ComponentActivity {
    /** Where the TaskRunnable fragment dispatches a result action. */
    public ActionDispatcher dispatcher;

    @SuppressWarnings("unchecked")
    public final ResultLauncher registerForActivityResult(ActivityResultCallback<?> callback, ResultContract contract) {
        return new ResultLauncher(registerForActivityResult(contract, (ActivityResultCallback<Object>) callback));
    }
}
