package unnamed;

import android.view.ViewGroup;

public final class LayoutDefaults {
    /** How the activity's content view is added: wrapping its content (the window makes it fill). */
    public static final ViewGroup.LayoutParams DEFAULT_PARAMS =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private LayoutDefaults() {}
}
