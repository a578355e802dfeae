package unnamed;

/** A ripple node factory: bounded, radius, color, color producer and a marker flag. */
final class l41 {
    l41(boolean bounded, float radius, long color, ShapeHolder colorProducer, boolean marker) {
    }
}

/** A color producer. */
interface ShapeHolder {
}

/** The CompositionLocals BorderDefaults holds, each built from its default-value lambda. */
final class SizeAnimation {
    SizeAnimation(SizeSpec defaultValue, byte variant) {
    }
}

final class SizeSpec {
    SizeSpec(byte variant) {
    }
}

final class FadeAnimation {
    FadeAnimation(FadeSpec defaultValue, byte variant) {
    }
}

final class FadeSpec {
    FadeSpec(byte variant) {
    }
}

final class FloatsKt {
    /** Dp equality: NaN equals NaN, so an unspecified radius matches the default one. */
    static boolean fastEquals(float a, float b) {
        return Float.compare(a, b) == 0;
    }
}

final class xn1 {
    /** Color equality of two packed colors. */
    static boolean a(long color, long other) {
        return color == other;
    }
}
