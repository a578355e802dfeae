/*
 * Static paint entry point taking a Modifier2 together with a painter, alignment, content scale,
 * alpha, colour filter and default mask.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

/** The paint modifier the library code calls. */
public final class PainterModifier {
    public static Modifier2 paint(Modifier2 modifier, Painter painter, Alignment alignment, ContentScale scale, float alpha, Object colorFilter, int defaults) {
        return modifier;
    }
}
