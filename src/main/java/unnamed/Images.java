package unnamed;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

public final class Images {
    private Images() {}

    /** Image without a content description; alignment, scale, alpha and colour filter at their defaults. */
    public static void image(Painter painter, Modifier modifier, Object alignment, Object contentScale, float alpha, Composer composer, int changed) {
        ImageKt.Image(painter, null, modifier, null, null, alpha, null, composer, changed, 120);
    }
}
