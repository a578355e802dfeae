package unnamed;

import androidx.compose.ui.Modifier;

public final class BaseModifier {
    /** The empty Modifier a chain starts from. */
    public static final Modifier INSTANCE = EmptyModifier.INSTANCE;

    private BaseModifier() {}
}
