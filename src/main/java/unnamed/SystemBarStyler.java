/*
 * Styles a window's system bars for a light or dark state. It lays content out edge-to-edge and
 * picks the status and navigation colors from two ColorSchemes. It then sets the bar icon
 * appearance through a controller chosen by the running Android API level.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Lays the window out edge-to-edge and colors its status and navigation bars.
 */
public final class SystemBarStyler extends BaseBarStyler {
    public SystemBarStyler(int lightScrim, int darkScrim, NightModeFunction darkMode) { super(lightScrim, darkScrim, darkMode); }
    @Override
    public void applyBarColors(ColorScheme statusScheme,
                               ColorScheme navScheme,
                               Window window, View decorView,
                               boolean statusDark, boolean navDark) {
        WindowInsetsHelper.setDecorFitsSystemWindows(window, false);
        // A dark status bar takes the scheme's primary color and a light one its secondary; the
        // navigation bar always takes primary.
        window.setStatusBarColor(statusDark ? statusScheme.primary : statusScheme.secondary);
        window.setNavigationBarColor(navScheme.primary);
        BarAppearanceController controller = createController(window);
        // Light bar appearance is requested exactly when the status bar is not dark.
        controller.setAppearanceLightBars(!statusDark);
    }

    private BarAppearanceController createController(final Window window) {
        // Checks run newest first, so API 31 gets the API 30 controller, and anything below 26
        // gets the legacy one.
        final int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) return new Api35BarController(window);
        if (sdk >= Build.VERSION_CODES.R) return new Api30BarController(window);
        if (sdk >= Build.VERSION_CODES.O) return new Api26BarController(window);
        return new LegacyBarController(window);
    }
}
