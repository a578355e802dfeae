package unnamed;

import android.view.Window;
import android.view.WindowManager;

/** API 28: as 26, and the window draws into short-edge display cutouts. */
public class Api28BarStyler extends Api26BarStyler {
    @Override
    public void apply(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
