/*
 * Adds a background of the packed colour and shape through ModifierUtils and returns the extended
 * modifier.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class BackgroundModifiers {
    private BackgroundModifiers() {}

    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return ModifierUtils.background(modifier, color, shape);
    }
}
