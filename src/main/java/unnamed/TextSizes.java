package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

public final class TextSizes {
    private TextSizes() {}

    /** The packed TextUnit of {@code value} sp. */
    public static long fromSp(int value) {
        return TextUnitKt.getSp(value);
    }
}
