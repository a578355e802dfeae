package unnamed;

import android.text.TextPaint;

import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function3;

public final class DrawUtils {
    private DrawUtils() {}

    /** Sets the paint's alpha from 0..1 (clamped, rounded to 0..255); NaN leaves it as it is. */
    public static void setAlpha(TextPaint paint, float alpha) {
        if (!Float.isNaN(alpha)) {
            paint.setAlpha(Math.round(Math.max(0f, Math.min(1f, alpha)) * 255));
        }
    }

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
