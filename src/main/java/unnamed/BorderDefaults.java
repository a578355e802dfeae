package unnamed;

public abstract class BorderDefaults {
    public static final l41 activeBorder;
    public static final SizeAnimation sizeAnimation;
    public static final FadeAnimation fadeAnimation;
    public static final l41 inactiveBorder;

    static {
        sizeAnimation = new SizeAnimation(new SizeSpec((byte) 4), (byte) 0);
        fadeAnimation = new FadeAnimation(new FadeSpec((byte) 25), (byte) 0);
        activeBorder = new l41(true, Float.NaN, ComposeUtils.createBrush(0.0f, 0.0f, 0.0f, 0.0f, BrushDefaults.UNSPECIFIED), null, true);
        inactiveBorder = new l41(false, Float.NaN, ComposeUtils.createBrush(0.0f, 0.0f, 0.0f, 0.0f, BrushDefaults.UNSPECIFIED), null, true);
    }

    /**
     * Bits of i select defaults. Bit 1 sets the flag; bit 2 swaps 20 for NaN; bit 4 uses the
     * unspecified brush; bit 8 drops the shape.
     */
    public static l41 createBorder(long j, ShapeHolder shapeHolder, int i) {
        boolean z = (i & 1) != 0;
        float f = 20.0f;
        if ((i & 2) != 0) {
            f = Float.NaN;
        }
        long j2 = (i & 4) != 0 ? ComposeUtils.createBrush(0.0f, 0.0f, 0.0f, 0.0f, BrushDefaults.UNSPECIFIED) : j;
        if ((i & 8) != 0) {
            shapeHolder = null;
        }
        // When every value is a default, a shared instance is returned instead of a new one.
        if (FloatsKt.fastEquals(f, Float.NaN) && xn1.a(j2, ComposeUtils.createBrush(0.0f, 0.0f, 0.0f, 0.0f, BrushDefaults.UNSPECIFIED)) && shapeHolder == null) {
            if (z) {
                return activeBorder;
            }
            return inactiveBorder;
        }
        return new l41(z, f, j2, shapeHolder, true);
    }
}
