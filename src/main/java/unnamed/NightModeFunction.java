package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import kotlin.jvm.functions.Function1;

/** Merged small functions of resources; variant 15 tells whether the night mode is on. */
public final class NightModeFunction implements Function1<Resources, Boolean> {
    private final byte variant;

    public NightModeFunction(byte variant) {
        this.variant = variant;
    }

    @Override
    public Boolean invoke(Resources resources) {
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
