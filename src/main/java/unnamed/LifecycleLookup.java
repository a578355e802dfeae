/*
 * Finds the LifecycleOwner set on a view or one of its ancestors; returns null when none is set.
 */
package unnamed;

import android.view.View;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

public final class LifecycleLookup {
    private LifecycleLookup() {}

    public static LifecycleOwner find(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }
}
