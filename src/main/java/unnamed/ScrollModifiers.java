/*
 * Gives Java callers a scroll state obtained during composition and a vertical-scroll modifier,
 * both delegated to ComposeHelpers. Pass that same state to verticalScroll to read or drive its
 * position.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ScrollModifiers {
    private ScrollModifiers() {}

    public static Modifier verticalScroll(Modifier modifier, ScrollState state) {
        return ComposeHelpers.verticalScroll(modifier, state);
    }

    public static ScrollState rememberScrollState(Composer composer) {
        return ComposeHelpers.rememberScroll(composer);
    }
}
