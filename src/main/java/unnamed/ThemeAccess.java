package unnamed;

import androidx.compose.runtime.Composer;

public final class ThemeAccess {
    private ThemeAccess() {}

    /** The theme's colours. */
    public static ThemeValues.Colors colors(Composer composer) {
        return ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).colors;
    }

    /** mutableStateOf(value), as the GradientTextSpan fragment calls it. */
    static MutableValue mutableValueOf(Object value) {
        throw new UnsupportedOperationException();
    }
}
