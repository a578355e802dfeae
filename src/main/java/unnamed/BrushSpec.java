package unnamed;

/** A shader brush. */
interface BrushSpec {
}

/** A mutable state. */
interface MutableValue {
}

/** A packed Size, as a value. */
final class PackedSize {
    PackedSize(long packed) {
    }
}

final class LazyValues {
    /** derivedStateOf(calculation) */
    static LazyValue derived(Object calculation) {
        throw new UnsupportedOperationException();
    }
}

/** The lambda that makes GradientTextSpan's shader; the byte picks the variant. */
final class SpanAction {
    SpanAction(GradientTextSpan span, byte variant) {
    }
}
