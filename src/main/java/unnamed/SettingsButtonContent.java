/*
 * Supplies the settings button's content as a three-argument lambda. Invoking it casts the second
 * argument to Composer, draws the settings label with zero changed flags and returns the shared
 * unit value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import com.zaldedor.connect.ui.ConnectPartsKt;

/** The first button of the connect screen's row: the settings. */
public final class SettingsButtonContent implements TripleFunction {
    private final State screen;
    private final byte variant;

    public SettingsButtonContent(State screen, byte variant) {
        this.screen = screen;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // A composer argument that is not a Composer fails here with ClassCastException.
        ConnectPartsKt.SettingsButtonLabel((Composer) composer, 0);
        return UnitValue.INSTANCE;
    }
}
