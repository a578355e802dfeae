package unnamed;

public final class ComposerConstants {
    /** Composer.Empty, what rememberedValue() returns where nothing was remembered yet. */
    public static final Object EMPTY = Composables.EMPTY;

    private ComposerConstants() {}
}
