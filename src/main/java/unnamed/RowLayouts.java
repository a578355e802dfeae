/*
 * Builds a Row measure policy whose children are spaced by the SpacedArrangement's space in dp,
 * converted through KtBridge.spacedBy, with the caller's changed bits forwarded.
 */
package unnamed;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class RowLayouts {
    private RowLayouts() {}

    public static MeasurePolicy rowPolicy(SpacedArrangement arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(KtBridge.spacedBy(arrangement.space), alignment, composer, changed);
    }
}
