package unnamed;

public final class WindowInsetsHelper {
    private WindowInsetsHelper() {}

    /** The packed TextUnit of {@code value} sp. */
    public static long sp(int value) {
        return TextSizes.fromSp(value);
    }
}
