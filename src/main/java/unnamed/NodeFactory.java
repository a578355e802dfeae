package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/** Creates the layout nodes Compose UI lays out. */
public final class NodeFactory implements Function0<ComposeUiNode> {
    private final Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();

    @Override
    public ComposeUiNode invoke() {
        return constructor.invoke();
    }
}
