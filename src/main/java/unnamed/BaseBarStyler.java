package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Lays the window out edge to edge and styles its system bars, as far as the SDK allows; this base
 * does nothing. Built with scrims, an instance is a bar style ({@link #style}).
 */
public abstract class BaseBarStyler {
    public final ColorScheme style;

    protected BaseBarStyler() {
        this.style = null;
    }

    protected BaseBarStyler(int lightScrim, int darkScrim, NightModeFunction darkMode) {
        this.style = new ColorScheme(lightScrim, darkScrim, darkMode);
    }

    public void applyBarColors(ColorScheme statusScheme, ColorScheme navScheme, Window window, View decorView,
                               boolean statusDark, boolean navDark) {
    }

    /** Lets the window draw into the display cutout. */
    public void apply(Window window) {
    }
}
