package unnamed;

public final class ColorMath {
    private ColorMath() {}

    /** The packed colour with its alpha replaced. */
    public static long withAlpha(float alpha, long color) {
        return KtBridge.withAlpha(alpha, color);
    }

    /** Color equality of two packed colors. */
    static boolean equal(long color, long other) {
        return color == other;
    }
}
