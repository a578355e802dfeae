package unnamed;

import com.zaldedor.connect.ui.MainActivity;
import kotlin.Unit;

/** A click handled by the activity; variant 1 is the footer card, which opens the proxy offer's site. */
public final class ActivityAction implements Action {
    public static final String FOOTER_URL = "https://northwind.example";

    private final MainActivity activity;
    private final byte variant;

    public ActivityAction(MainActivity activity, byte variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public Unit invoke() {
        activity.openUrl(FOOTER_URL);
        return Unit.INSTANCE;
    }
}
