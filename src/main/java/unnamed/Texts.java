/*
 * Forwards a Text call unchanged to TextWidgets.text: every argument, the composer, both changed
 * values and the default mask. This gives callers one shared decoding of the mask, so a change to
 * slot handling in TextWidgets applies here too without edits.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

public final class Texts {
    private Texts() {}

    /** material3 Text, with the 18-slot masks TextWidgets reads. */
    public static void text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, long letterSpacing,
                            Object textDecoration, TextAlignValue textAlign, long lineHeight, int overflow, boolean softWrap,
                            int maxLines, int minLines, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        TextWidgets.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration,
                textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
