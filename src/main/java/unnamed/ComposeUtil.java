package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ComposeUtil {
    private ComposeUtil() {}

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
