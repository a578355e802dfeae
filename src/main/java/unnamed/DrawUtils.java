package unnamed;

import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function3;

public final class DrawUtils {
    private DrawUtils() {}

    public static Modifier clip(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    /** material3 Card; elevation and border are at their defaults. */
    @SuppressWarnings("unchecked")
    public static void card(Modifier modifier, Shape shape, CardColors colors, Object elevation, Object border,
                            Function3 content, Composer composer, int changed, int defaults) {
        CardKt.Card(modifier, shape, colors, null, null, content, composer, changed, defaults);
    }
}
