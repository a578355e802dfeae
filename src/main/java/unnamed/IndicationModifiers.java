/*
 * Gathers two toggleable building blocks over the library's own types: the indication modifier on
 * a Compose Modifier, and the element built from a toggle state, interaction source, indication
 * factory, enabled flag, role and click handler.
 */
package unnamed;

import androidx.compose.ui.Modifier;

final class IndicationModifiers {
    /** Modifier.indication(interactionSource, indication). */
    static Modifier2 indication(Modifier modifier, MutableInteractions interactionSource, IndicationProvider indication) {
        throw new UnsupportedOperationException();
    }
}

/** The element of a tri-state toggleable. */
final class ToggleElement implements Modifier2 {
    ToggleElement(ToggleState state, MutableInteractions interactionSource, Object indicationNodeFactory, boolean enabled, ClickRole role, Object onClick) {
    }
}
