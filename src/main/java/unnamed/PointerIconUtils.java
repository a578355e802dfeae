/*
 * Maps a pointer icon spec to a platform PointerIcon and applies it to a view. A SystemPointerIcon
 * supplies its icon type, and any other spec becomes the arrow. updatePointerIcon calls
 * setPointerIcon only when the view's current icon differs from the new one, which avoids
 * redundant calls.
 */
package unnamed;

import android.content.Context;
import android.view.PointerIcon;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public abstract class PointerIconUtils {
    public static final void updatePointerIcon(View view, PointerIconSpec pointerIcon) {
        PointerIcon platformIcon = createPointerIcon(view.getContext(), pointerIcon);
        // Compares with equals, so an equal icon object already on the view is left in place.
        if (!Intrinsics.areEqual(view.getPointerIcon(), platformIcon)) {
            view.setPointerIcon(platformIcon);
        }
    }

    public static final boolean pointerInputHandler(View view, PointerInputData pointerInput, FrameClock clock) {
        throw null;
    }

    public static final PointerIcon createPointerIcon(Context context, PointerIconSpec pointerIcon) {
        if (pointerIcon instanceof SystemPointerIcon) {
            return PointerIcon.getSystemIcon(context, ((SystemPointerIcon) pointerIcon).iconType);
        }
        // Any spec that is not a SystemPointerIcon falls back to the arrow.
        return PointerIcon.getSystemIcon(context, PointerIcon.TYPE_ARROW);
    }
}
