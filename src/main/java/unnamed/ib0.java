package unnamed;

/** The library fragments' T (rememberComposableLambda) and f (CompositionLocalProvider). */
public final class ib0 {
    public static Object T(int key, Object lambda, g50 composer) {
        return lambda;
    }

    public static void f(Object[] values, Object content, g50 composer, int changed) {
    }
}
