/*
 * A base controller whose setAppearanceLightBars does nothing, and four subclasses whose
 * constructors take a window and ignore it.
 */
package unnamed;

import android.view.Window;

/** Sets whether the system bars use dark icons for a light background. */
class BarAppearanceController {
    /**
     * None of the four subclasses overrides this, so every controller ignores the flag.
     */
    void setAppearanceLightBars(boolean light) {
    }
}

final class Api35BarController extends BarAppearanceController {
    Api35BarController(Window window) {
    }
}

final class Api30BarController extends BarAppearanceController {
    Api30BarController(Window window) {
    }
}

final class Api26BarController extends BarAppearanceController {
    Api26BarController(Window window) {
    }
}

final class LegacyBarController extends BarAppearanceController {
    LegacyBarController(Window window) {
    }
}
