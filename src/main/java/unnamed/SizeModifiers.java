/*
 * Provides a full-width modifier, built once at class load and exposed under two names, plus
 * height and size modifiers in dp delegated to KtBridge.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

public final class SizeModifiers {
    public static final Modifier FILL_WIDTH = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
    public static final Modifier FILL_MAX_WIDTH = FILL_WIDTH;

    private SizeModifiers() {}

    public static Modifier height(Modifier modifier, float dp) {
        return KtBridge.height(modifier, dp);
    }

    public static Modifier size(Modifier modifier, float dp) {
        return KtBridge.size(modifier, dp);
    }
}
