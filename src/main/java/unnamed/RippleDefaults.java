/*
 * Supplies ripple node factories: two shared ones built once in the static block, and
 * createRipple, which resolves a bit mask of defaults and returns a shared factory when every
 * setting resolves to its default, or a new one otherwise.
 */
package unnamed;

public abstract class RippleDefaults {
    public static final RippleNodeFactory boundedRipple;
    public static final SizeAnimation sizeAnimation;
    public static final FadeAnimation fadeAnimation;
    public static final RippleNodeFactory unboundedRipple;

    static {
        sizeAnimation = new SizeAnimation(new SizeSpec((byte) 4), (byte) 0);
        fadeAnimation = new FadeAnimation(new FadeSpec((byte) 25), (byte) 0);
        // Built from the NaN radius, unspecified brush and null producer that createRipple tests
        // for, so its all-defaults calls reuse these two.
        boundedRipple = new RippleNodeFactory(true, Float.NaN, ComposeUtils.createBrush(0.0f, 0.0f, 0.0f, 0.0f, BrushDefaults.UNSPECIFIED), null, true);
        unboundedRipple = new RippleNodeFactory(false, Float.NaN, ComposeUtils.createBrush(0.0f, 0.0f, 0.0f, 0.0f, BrushDefaults.UNSPECIFIED), null, true);
    }

    /**
     * Bits of defaults select defaults. Bit 1 sets bounded; bit 2 swaps 20 for NaN; bit 4 uses the
     * unspecified brush; bit 8 drops the color producer.
     */
    public static RippleNodeFactory createRipple(long color, ColorProducer colorProducer, int defaults) {
        boolean bounded = (defaults & 1) != 0;
        float radius = 20.0f;
        if ((defaults & 2) != 0) {
            radius = Float.NaN;
        }
        long resolvedColor = (defaults & 4) != 0 ? ComposeUtils.createBrush(0.0f, 0.0f, 0.0f, 0.0f, BrushDefaults.UNSPECIFIED) : color;
        if ((defaults & 8) != 0) {
            colorProducer = null;
        }
        // Float.compare counts NaN equal to NaN, where a plain == never would. For example,
        // defaults 14 yields unboundedRipple and 15 yields boundedRipple, while 0 keeps radius 20
        // and builds a new factory.
        if (FloatsKt.fastEquals(radius, Float.NaN) && ColorMath.equal(resolvedColor, ComposeUtils.createBrush(0.0f, 0.0f, 0.0f, 0.0f, BrushDefaults.UNSPECIFIED)) && colorProducer == null) {
            if (bounded) {
                return boundedRipple;
            }
            return unboundedRipple;
        }
        return new RippleNodeFactory(bounded, radius, resolvedColor, colorProducer, true);
    }
}
