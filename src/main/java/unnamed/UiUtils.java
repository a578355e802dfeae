package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

/** Padding, equality and remembered composable lambdas for the Java screens. */
public final class UiUtils {
    private UiUtils() {}

    /** Horizontal and vertical padding; bit 1 of {@code defaults} leaves vertical at 0. */
    public static Modifier padding(Modifier modifier, float horizontal, float vertical, int defaults) {
        return KtBridge.padding(modifier, horizontal, (defaults & 2) != 0 ? 0f : vertical);
    }

    /** Padding on start, top and end (bottom 0); bits 0, 1, 2 of {@code defaults} leave that side at 0. */
    public static Modifier paddingEdges(Modifier modifier, float start, float top, float end, int defaults) {
        return KtBridge.padding(modifier, (defaults & 1) != 0 ? 0f : start, (defaults & 2) != 0 ? 0f : top, (defaults & 4) != 0 ? 0f : end, 0f);
    }

    /** A tracked composable lambda remembered at this point of the composition. */
    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
