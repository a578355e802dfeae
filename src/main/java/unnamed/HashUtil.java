package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** R8 outlines: requireNotNull = Intrinsics.checkNotNull; hashWithBoolean is a data-class hash step. */
public final class HashUtil {
    public static void requireNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static int hashWithBoolean(int hash, int multiplier, boolean value) {
        return (hash + (value ? 1231 : 1237)) * multiplier;
    }
}
