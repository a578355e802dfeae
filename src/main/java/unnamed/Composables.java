package unnamed;

import androidx.compose.runtime.Composer;

public final class Composables {
    /** What {@code rememberedValue()} returns where nothing was remembered yet. */
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private Composables() {}
}
