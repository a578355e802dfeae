package unnamed;

import androidx.compose.runtime.MutableState;
import com.zaldedor.connect.ui.MainActivity;
import kotlin.Unit;

/**
 * The tap on the round logo button: disconnects while the tunnel is up; otherwise connects with the
 * selected proxy (dropping the last Test result), or opens the proxies screen when there is none.
 */
public final class ToggleClickAction implements Action {
    private final boolean vpnActive;
    private final MainActivity activity;
    private final ServerProfile config;
    private final Action onDisconnect;
    private final MutableState testResult;

    public ToggleClickAction(boolean vpnActive, MainActivity activity, ServerProfile config, Action onDisconnect, MutableState testResult) {
        this.vpnActive = vpnActive;
        this.activity = activity;
        this.config = config;
        this.onDisconnect = onDisconnect;
        this.testResult = testResult;
    }

    @Override
    public Unit invoke() {
        AppScope app = AppScope.of(activity);
        if (vpnActive) {
            onDisconnect.invoke();
        } else if (config == null) {
            app.getScreen().setValue(AppScope.PROXIES);
        } else {
            testResult.setValue(null);
            app.connect(activity);
        }
        return Unit.INSTANCE;
    }
}
