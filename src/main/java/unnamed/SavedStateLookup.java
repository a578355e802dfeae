/*
 * Finds the SavedStateRegistryOwner set on the view or its nearest ancestor in the view tree, or
 * null when none.
 */
package unnamed;

import android.view.View;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

public final class SavedStateLookup {
    private SavedStateLookup() {}

    public static SavedStateRegistryOwner find(View view) {
        return ViewTreeSavedStateRegistryOwner.get(view);
    }
}
