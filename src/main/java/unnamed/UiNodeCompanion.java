/*
 * Exposes ComposeUiNode's companion as a static field, taken from UiNodeInfo.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class UiNodeCompanion {
    public static final ComposeUiNode.Companion INSTANCE = UiNodeInfo.COMPANION;

    private UiNodeCompanion() {}
}
