/*
 * Styles both system bars on API 26-27, after turning the window edge to edge, by taking each
 * bar's colour from its ColorScheme and matching the icon appearance to it.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/** API 26-27: both bars take their style's scrim and icon colour. */
public class Api26BarStyler extends BaseBarStyler {
    @Override
    public void applyBarColors(ColorScheme statusScheme, ColorScheme navScheme, Window window, View decorView,
                               boolean statusDark, boolean navDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        // primary is the dark-mode scrim and secondary the light one, so statusDark true picks
        // primary.
        window.setStatusBarColor(statusDark ? statusScheme.primary : statusScheme.secondary);
        window.setNavigationBarColor(navDark ? navScheme.primary : navScheme.secondary);
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);
        // Light appearance means dark icons, so it is on only when the bar is not dark.
        controller.setAppearanceLightStatusBars(!statusDark);
        controller.setAppearanceLightNavigationBars(!navDark);
    }
}
