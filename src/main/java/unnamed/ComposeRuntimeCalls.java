package unnamed;

/** The Compose runtime calls the library code makes. */
public final class ComposeRuntimeCalls {
    public static Object rememberComposableLambda(int key, Object lambda, UiComposer composer) {
        return lambda;
    }

    public static void compositionLocalProvider(Object[] values, Object content, UiComposer composer, int changed) {
    }
}
