/*
 * Caches three Compose font weights as constants for Java callers: black (900), bold (700) and
 * normal (400).
 */
package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/** The font weights of the connect screen. */
public final class TextWeight {
    public static final FontWeight HEAVY = FontWeight.Companion.getBlack();
    public static final FontWeight STRONG = FontWeight.Companion.getBold();
    public static final FontWeight NORMAL = FontWeight.Companion.getNormal();

    private TextWeight() {}
}
