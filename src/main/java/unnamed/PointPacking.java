package unnamed;

/** Packs two floats into one long, the first in the upper 32 bits. */
final class PointPacking {
    static long pack(float first, float second) {
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xFFFFFFFFL);
    }
}

/** A float state with its initial value. */
final class FloatState {
    FloatState(float value) {
    }
}

/** A point packed by PointPacking, as a value. */
final class PackedPoint {
    PackedPoint(long packed) {
    }
}

/** A packed long offset, as a value. */
final class LongHolder {
    LongHolder(long packed) {
    }
}
