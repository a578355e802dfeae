package unnamed;

import androidx.compose.ui.Modifier;

public final class ComposeUtil {
    private ComposeUtil() {}

    /** padding(horizontal, vertical); bit 0 of {@code defaults} leaves horizontal at 0, bit 1 vertical. */
    public static Modifier paddingWithDefaults(Modifier modifier, float horizontal, float vertical, int defaults) {
        return UiUtils.padding(modifier, (defaults & 1) != 0 ? 0f : horizontal, vertical, defaults);
    }

    public static Modifier padding(Modifier modifier, float all) {
        return KtBridge.padding(modifier, all);
    }
}
