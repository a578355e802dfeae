package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** Layout constants, modifier materialization and material3's Button. */
public final class Widgets {
    public static final Arrangement.Vertical TOP = Arrangement.INSTANCE.getTop();
    public static final Shape BACKGROUND_SHAPE = RectangleShapeKt.getRectangleShape();

    private Widgets() {}

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** {@code RowScope.weight}: the share of a row's remaining width. */
    public static Modifier weight(float weight, boolean fill) {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, fill);
    }

    /** Button with shape, colours, elevation, border, padding and interaction source at their defaults. */
    @SuppressWarnings("unchecked")
    public static void button(Function0<Unit> onClick, Modifier modifier, boolean enabled, Object shape, Object colors,
                              Object elevation, Object border, Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.Button(onClick, modifier, enabled, null, null, null, null, null, null, content, composer, changed, defaults);
    }
}
