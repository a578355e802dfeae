package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

/** Kotlin intrinsics under their R8 names: k = Intrinsics.areEqual, M = CharsKt.isWhitespace. */
public final class ib0 {
    public static boolean k(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean M(char c) {
        return CharsKt.isWhitespace(c);
    }
}
