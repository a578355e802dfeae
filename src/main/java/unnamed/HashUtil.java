package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** R8 outlines: requireNotNull = Intrinsics.checkNotNull. */
public final class HashUtil {
    public static void requireNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
