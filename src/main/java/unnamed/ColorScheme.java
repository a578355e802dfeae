package unnamed;

import android.content.res.Resources;

/**
 * A system bar style, chosen automatically by the night mode: {@code primary} is the scrim in dark
 * mode, {@code secondary} in light mode.
 */
public class ColorScheme {
    public final int primary;
    public final int secondary;
    private final NightModeFunction darkMode;

    public ColorScheme(int lightScrim, int darkScrim, NightModeFunction darkMode) {
        this.primary = darkScrim;
        this.secondary = lightScrim;
        this.darkMode = darkMode;
    }

    public boolean isDark(Resources resources) {
        return darkMode.invoke(resources);
    }
}
