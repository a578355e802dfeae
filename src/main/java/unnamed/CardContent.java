/*
 * Renders one of two connect-screen card bodies as a composable lambda. Variant 0 casts first and
 * second to the failure state and the activity for ErrorCardBody; any other variant casts them to
 * a profile and a State for ProxySectionBody.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import com.zaldedor.connect.ui.ConnectPartsKt;
import com.zaldedor.connect.ui.MainActivity;

/** Card bodies of the connect screen: 0 the proxy failure, 5 the proxy section. */
public final class CardContent implements TripleFunction {
    private final Object first;
    private final Object second;
    private final byte variant;

    public CardContent(Object first, Object second, byte variant) {
        this.first = first;
        this.second = second;
        this.variant = variant;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object composer, Object changed) {
        // Only 0 is tested, so any nonzero variant, not just 5, takes the proxy-section path.
        if (variant == 0) {
            ConnectPartsKt.ErrorCardBody((FailedState) first, (MainActivity) second, (Composer) composer, 0);
        } else {
            // The casts must match the variant, or ClassCastException is thrown.
            ConnectPartsKt.ProxySectionBody((ServerProfile) first, (State) second, (Composer) composer, 0);
        }
        return UnitValue.INSTANCE;
    }
}
