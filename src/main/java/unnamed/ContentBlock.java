/*
 * Composes the app's root UI: every invocation calls AppRoot for the held activity and passes 0 as
 * the change bits.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zaldedor.connect.ui.AppRootKt;
import com.zaldedor.connect.ui.MainActivity;
import kotlin.jvm.functions.Function2;

/** Merged composable contents; variant 2 is the whole app (MainActivity's content). */
public final class ContentBlock implements Function2<Object, Object, Object> {
    private final MainActivity activity;
    private final byte variant;

    public ContentBlock(MainActivity activity, byte variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        AppRootKt.AppRoot(activity, (Composer) composer, 0);
        return UnitValue.INSTANCE;
    }
}
