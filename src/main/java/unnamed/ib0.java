package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

/**
 * Kotlin intrinsics under their R8 names: k = Intrinsics.areEqual, M = CharsKt.isWhitespace. The
 * library fragments also call T (rememberComposableLambda) and f (CompositionLocalProvider).
 */
public final class ib0 {
    public static boolean k(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean M(char c) {
        return CharsKt.isWhitespace(c);
    }

    public static Object T(int key, Object lambda, g50 composer) {
        return lambda;
    }

    public static void f(Object[] values, Object content, g50 composer, int changed) {
    }
}
