/*
 * Runs when the Test button is pressed and branches on the connection flag captured at
 * construction. With the tunnel active, it sends a recheck request to the service. Otherwise it
 * hands the selected profile and the two states to AppScope.test.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import com.zaldedor.connect.ui.MainActivity;
import kotlin.Unit;

/** The Test button: while connected it asks the service to check the proxy again; otherwise it tests the proxy. */
public final class TestButtonAction implements Action {
    private final ServerProfile config;
    /**
     * Because this field is final, the action reflects the connection state at build time. A
     * change needs a newly built action.
     */
    private final boolean active;
    private final MainActivity activity;
    private final AppScope app;
    private final MutableState testing;
    private final MutableState testResult;

    public TestButtonAction(ServerProfile config, boolean active, MainActivity activity, AppScope app, MutableState testing, MutableState testResult) {
        this.config = config;
        this.active = active;
        this.activity = activity;
        this.app = app;
        this.testing = testing;
        this.testResult = testResult;
    }

    @Override
    public Unit invoke() {
        if (active) {
            AppScope.sendToService(activity, AppScope.ACTION_RECHECK);
        } else if (config != null) {
            app.test(config, testing, testResult);
        }
        return Unit.INSTANCE;
    }
}
