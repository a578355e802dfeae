/*
 * Supplies the Test button's label as a three-argument lambda. Each call draws the label from the
 * network-lost and active flags fixed at construction, plus the current testing value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import com.zaldedor.connect.ui.ConnectPartsKt;

/** The Test button's label. */
public final class TestButtonContent implements TripleFunction {
    private final boolean networkLost;
    private final boolean active;
    private final MutableState testing;

    public TestButtonContent(boolean networkLost, boolean active, MutableState testing) {
        this.networkLost = networkLost;
        this.active = active;
        this.testing = testing;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Reading testing.getValue() inside composition lets Compose redraw this label whenever
        // the testing state changes.
        ConnectPartsKt.TestButtonLabel(networkLost, active, (Boolean) testing.getValue(), (Composer) composer, 0);
        return UnitValue.INSTANCE;
    }
}
