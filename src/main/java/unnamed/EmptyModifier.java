/*
 * Exposes the empty Modifier, Modifier.Companion, as one static constant for Java code.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class EmptyModifier {
    public static final Modifier INSTANCE = Modifier.Companion;

    private EmptyModifier() {}
}
