package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/** A hidden view that styles the bars again when the configuration (the night mode) changes. */
public final class BarStyleView extends View {
    private final Runnable restyle;

    public BarStyleView(Runnable restyle, Context context) {
        super(context);
        this.restyle = restyle;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        restyle.run();
    }
}
