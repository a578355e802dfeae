package unnamed;

/** A ripple node factory: bounded, radius, color, color producer and a marker flag. */
final class RippleNodeFactory {
    RippleNodeFactory(boolean bounded, float radius, long color, ColorProducer colorProducer, boolean marker) {
    }
}

/** A color producer. */
interface ColorProducer {
}

/** The CompositionLocals RippleDefaults holds, each built from its default-value lambda. */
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
