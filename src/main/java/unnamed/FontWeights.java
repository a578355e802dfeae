/*
 * Two shared font weights: Compose's SemiBold, and whatever TextWeight.STRONG holds.
 */
package unnamed;

import androidx.compose.ui.text.font.FontWeight;

public final class FontWeights {
    public static final FontWeight EMPHASIS = FontWeight.Companion.getSemiBold();
    public static final FontWeight STRONG = TextWeight.STRONG;

    private FontWeights() {}
}
