package unnamed;

import androidx.compose.runtime.Composer;

public final class ThemeAccess {
    private ThemeAccess() {}

    /** The theme's colours. */
    public static ThemeValues.Colors colors(Composer composer) {
        return ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).colors;
    }
}
