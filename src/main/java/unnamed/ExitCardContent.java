/*
 * Composable content for the exit card. invoke ignores its scope and draws
 * ConnectPartsKt.ExitInfoBody from the active flag and the IP result fixed at construction, then
 * returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zaldedor.connect.ui.ConnectPartsKt;
import com.zaldedor.connect.ui.MainActivity;

/** The exit card: the exit found while connected, or the last Test's result. */
public final class ExitCardContent implements TripleFunction {
    private final boolean active;
    private final IpResult result;
    private final MainActivity activity;

    public ExitCardContent(boolean active, IpResult result, MainActivity activity) {
        this.active = active;
        this.result = result;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Passes 0 as the change mask, so ExitInfoBody compares its inputs itself instead of
        // trusting the caller's change bits.
        ConnectPartsKt.ExitInfoBody(active, result, (Composer) composer, 0);
        return UnitValue.INSTANCE;
    }
}
