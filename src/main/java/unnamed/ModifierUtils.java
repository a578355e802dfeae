/*
 * Static modifier helpers for Java callers: background goes through KtBridge with a packed colour,
 * clickable goes through KtBridge, and testTag goes through Compose's TestTagKt.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.platform.TestTagKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModifierUtils {
    private ModifierUtils() {}

    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return KtBridge.background(modifier, color, shape);
    }

    /** Clickable; bit 0 of {@code defaults} leaves it enabled. */
    public static Modifier clickable(Modifier modifier, boolean enabled, Object label, Function0<Unit> onClick, int defaults) {
        // Bit 0 of defaults overrides enabled. For example, defaults 1 with enabled false still
        // gives an enabled clickable, while defaults 0 keeps enabled as passed.
        return KtBridge.clickable(modifier, (defaults & 1) != 0 || enabled, onClick);
    }

    public static Modifier testTag(Modifier modifier, String tag) {
        return TestTagKt.testTag(modifier, tag);
    }
}
