package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** R8 outlines: requireNotNull = Intrinsics.checkNotNull; hashWithBoolean, a data-class hash step. */
public final class HashUtil {
    public static void requireNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** One step of a data-class hash: adds the boolean's hash (1231 or 1237) to hash, then multiplies. */
    public static int hashWithBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
