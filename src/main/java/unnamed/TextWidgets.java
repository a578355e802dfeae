package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;

/**
 * material3 Text as its compiled calls pass it: {@code defaults} holds a bit per Text parameter
 * (text 0, modifier 1, color 2, autoSize 3, fontSize 4, fontStyle 5, fontWeight 6, fontFamily 7,
 * letterSpacing 8, textDecoration 9, textAlign 10, lineHeight 11, overflow 12, softWrap 13,
 * maxLines 14, minLines 15, onTextLayout 16, style 17); a set bit means "use the default".
 */
public final class TextWidgets {
    /**
     * Passed in place of the color argument when bit 2 of defaults is set.
     */
    private static final long UNSPECIFIED_COLOR = 16L;
    /**
     * Passed for fontSize, letterSpacing and lineHeight when bits 4, 8 or 11 are set.
     */
    private static final long UNSPECIFIED_UNIT = 0x7FC00000L;

    private TextWidgets() {}

    public static void text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, long letterSpacing,
                            Object textDecoration, TextAlignValue textAlign, long lineHeight, int overflow, boolean softWrap,
                            int maxLines, int minLines, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // Each masked slot is swapped for its default before the call, and the incoming changed
        // values are replaced by zeros. Example: defaults 0x4006 (bits 1, 2 and 14) gives
        // Modifier.Companion, UNSPECIFIED_COLOR and Integer.MAX_VALUE for maxLines, while the rest
        // pass as given. Bit 13 forces softWrap to true whatever was passed. A null modifier or
        // textAlign still falls back to Modifier.Companion or 0 even when its bit is clear.
        KtBridge.text(text,
                isDefault(defaults, 1) || modifier == null ? Modifier.Companion : modifier,
                isDefault(defaults, 2) ? UNSPECIFIED_COLOR : color,
                isDefault(defaults, 4) ? UNSPECIFIED_UNIT : fontSize,
                isDefault(defaults, 6) ? null : fontWeight,
                isDefault(defaults, 8) ? UNSPECIFIED_UNIT : letterSpacing,
                isDefault(defaults, 9) ? null : (TextDecoration) textDecoration,
                isDefault(defaults, 10) || textAlign == null ? 0 : textAlign.value,
                isDefault(defaults, 11) ? UNSPECIFIED_UNIT : lineHeight,
                isDefault(defaults, 12) ? 1 : overflow,
                isDefault(defaults, 13) || softWrap,
                isDefault(defaults, 14) ? Integer.MAX_VALUE : maxLines,
                isDefault(defaults, 15) ? 1 : minLines,
                isDefault(defaults, 17) ? null : style,
                composer, 0, 0);
    }

    /**
     * Tests one bit of defaults, and slot must lie in 0..31. Java masks shift counts to five bits,
     * so slot 32 would wrongly test bit 0.
     */
    private static boolean isDefault(int defaults, int slot) {
        return (defaults & (1 << slot)) != 0;
    }
}
