package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;

public final class ScopeHost {
    private ScopeHost() {}

    /** Padding by the frame's insets (Scaffold's content padding). */
    public static Modifier modifierOf(PaddingValues padding) {
        return PaddingKt.padding(Modifier.Companion, padding);
    }
}
