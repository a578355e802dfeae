/*
 * Emits an empty Compose Spacer whose size comes wholly from the caller's modifier, plus the
 * bottom spacer used at the end of scrolling screens.
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class Spacers {
    private Spacers() {}

    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** The space below scrolling content (ScreenParts.bottomSpacer). */
    public static void bottomSpacer(int changed, Composer composer) {
        ScreenParts.bottomSpacer(changed, composer);
    }
}
