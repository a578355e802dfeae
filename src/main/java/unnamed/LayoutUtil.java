/*
 * Java-facing layout constants: top and start arrangements and Widgets' background shape, plus a
 * materialize helper.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class LayoutUtil {
    public static final Arrangement.Vertical ARRANGE_TOP = Widgets.TOP;
    public static final Arrangement.Horizontal ARRANGE_START = Arrangement.INSTANCE.getStart();
    public static final Shape RECTANGLE = Widgets.BACKGROUND_SHAPE;

    private LayoutUtil() {}

    /**
     * Hands the composer and modifier to Widgets.materialize and returns its result unchanged.
     */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return Widgets.materialize(composer, modifier);
    }
}
