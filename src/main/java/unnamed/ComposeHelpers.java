package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.CardColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/** Scrolling, card colours and the two fixed labels of the connect screen. */
public final class ComposeHelpers {
    /** The label of the Proxies button in the connect screen's row. */
    public static final Function3 PROXIES_BUTTON_LABEL =
            (Function3) ComposableLambdaKt.composableLambdaInstance(-1609148237, false, new ScreenRenderer((byte) 20));
    /** The footer card's content: the link to the proxy offer. */
    public static final Function3 FOOTER_CARD_LABEL =
            (Function3) ComposableLambdaKt.composableLambdaInstance(1441346372, false, new ScreenRenderer((byte) 21));

    private ComposeHelpers() {}

    public static Modifier verticalScroll(Modifier modifier, ScrollState state) {
        return ScrollKt.verticalScroll(modifier, state, true, null, false);
    }

    public static ScrollState rememberScroll(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    public static CardColors cardColors(long containerColor, Composer composer, int changed) {
        return KtBridge.cardColors(containerColor, composer, 0);
    }
}
