package unnamed;

import android.view.Window;
import androidx.core.view.WindowCompat;

public final class WindowInsetsHelper {
    private WindowInsetsHelper() {}

    /** The packed TextUnit of {@code value} sp. */
    public static long sp(int value) {
        return TextSizes.fromSp(value);
    }

    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
