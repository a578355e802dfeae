package unnamed;

public abstract class BorderDefaults {
    public static final RippleNodeFactory activeBorder;
    public static final SizeAnimation sizeAnimation;
    public static final FadeAnimation fadeAnimation;
    public static final RippleNodeFactory inactiveBorder;

    static {
        sizeAnimation = new SizeAnimation(new SizeSpec((byte) 4), (byte) 0);
        fadeAnimation = new FadeAnimation(new FadeSpec((byte) 25), (byte) 0);
        activeBorder = new RippleNodeFactory(true, Float.NaN, ComposeUtils.createBrush(0.0f, 0.0f, 0.0f, 0.0f, BrushDefaults.UNSPECIFIED), null, true);
        inactiveBorder = new RippleNodeFactory(false, Float.NaN, ComposeUtils.createBrush(0.0f, 0.0f, 0.0f, 0.0f, BrushDefaults.UNSPECIFIED), null, true);
    }

    /**
     * Bits of i select defaults. Bit 1 sets the flag; bit 2 swaps 20 for NaN; bit 4 uses the
     * unspecified brush; bit 8 drops the shape.
     */
    public static RippleNodeFactory createBorder(long j, ColorProducer colorProducer, int i) {
        boolean z = (i & 1) != 0;
        float f = 20.0f;
        if ((i & 2) != 0) {
            f = Float.NaN;
        }
        long j2 = (i & 4) != 0 ? ComposeUtils.createBrush(0.0f, 0.0f, 0.0f, 0.0f, BrushDefaults.UNSPECIFIED) : j;
        if ((i & 8) != 0) {
            colorProducer = null;
        }
        // When every value is a default, a shared instance is returned instead of a new one.
        if (FloatsKt.fastEquals(f, Float.NaN) && ColorMath.equal(j2, ComposeUtils.createBrush(0.0f, 0.0f, 0.0f, 0.0f, BrushDefaults.UNSPECIFIED)) && colorProducer == null) {
            if (z) {
                return activeBorder;
            }
            return inactiveBorder;
        }
        return new RippleNodeFactory(z, f, j2, colorProducer, true);
    }
}
