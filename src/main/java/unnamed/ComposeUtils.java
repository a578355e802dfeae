package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.colorspace.ColorSpace;

final class ComposeUtils {
    /** Color(red, green, blue, alpha, colorSpace), packed. */
    static long createBrush(float red, float green, float blue, float alpha, ColorSpace colorSpace) {
        return ColorKt.Color(red, green, blue, alpha, colorSpace);
    }

    /** The border content, in modifier, with the animation scope. */
    static void setContent(Modifier2 modifier, AnimationScope scope, boolean expanded, UiComposer composer, int changed) {
    }

    static DisplayMetrics getDensity(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
