package unnamed;

import android.view.View;
import android.view.Window;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/** Before API 26: only the status bar's icons follow the style; the navigation bar gets the dark scrim. */
public class LegacyBarStyler extends BaseBarStyler {
    @Override
    public void applyBarColors(ColorScheme statusScheme, ColorScheme navScheme, Window window, View decorView,
                               boolean statusDark, boolean navDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusDark ? statusScheme.primary : statusScheme.secondary);
        window.setNavigationBarColor(navScheme.primary);
        new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(!statusDark);
    }
}
