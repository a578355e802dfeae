/*
 * Styles the system bars from the current night mode. run reads the decor view's resources, asks
 * the status style and the navigation style whether each is dark, and passes both styles and both
 * flags to the styler.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

/** Applies the bar styles to the activity's window, for the current night mode. */
public final class BarStyleRunnable implements Runnable {
    private final BaseBarStyler styler;
    /**
     * Only the style field of statusStyle and navigationStyle is read.
     */
    private final BaseBarStyler statusStyle;
    private final BaseBarStyler navigationStyle;
    private final Activity activity;
    private final View decorView;

    public BarStyleRunnable(BaseBarStyler styler, BaseBarStyler statusStyle, BaseBarStyler navigationStyle, Activity activity, View decorView) {
        this.styler = styler;
        this.statusStyle = statusStyle;
        this.navigationStyle = navigationStyle;
        this.activity = activity;
        this.decorView = decorView;
    }

    @Override
    public void run() {
        // Resources are read on each run rather than in the constructor, so a run after a
        // night-mode change uses the new mode.
        Resources resources = decorView.getResources();
        styler.applyBarColors(statusStyle.style, navigationStyle.style, activity.getWindow(), decorView,
                statusStyle.style.isDark(resources), navigationStyle.style.isDark(resources));
    }
}
