/*
 * Holds ComposeUiNode's companion object in a static field for Java callers.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class UiNodeInfo {
    public static final ComposeUiNode.Companion COMPANION = ComposeUiNode.Companion;

    private UiNodeInfo() {}
}
