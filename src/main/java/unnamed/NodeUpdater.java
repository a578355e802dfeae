package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** Java forms of the inline {@code Updater.set} and {@code Updater.reconcile} a layout node is built with. */
public final class NodeUpdater {
    private NodeUpdater() {}

    /** Sets a node property when the node is new or the value changed. */
    @SuppressWarnings("unchecked")
    public static void set(Function2<?, ?, Unit> setter, Composer composer, Object value) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, (Function2<Object, Object, Unit>) setter);
        }
    }

    /** After the key hash: checks that the node is not deactivated. */
    @SuppressWarnings("unchecked")
    public static void afterKeyHash(Composer composer) {
        Function1<Object, Unit> assertion = (Function1<Object, Unit>) (Function1<?, Unit>) ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
        composer.apply(Unit.INSTANCE, (node, unit) -> assertion.invoke(node));
    }

    public static void commit(Composer composer) {
        afterKeyHash(composer);
    }
}
