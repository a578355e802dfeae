package unnamed;

import android.view.Window;
import android.view.WindowManager;

/** API 30+: as 29, and the window draws into every display cutout. */
public class Api30BarStyler extends Api29BarStyler {
    @Override
    public void apply(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
