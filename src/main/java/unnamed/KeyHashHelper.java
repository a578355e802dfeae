package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KeyHashHelper {
    private KeyHashHelper() {}

    /** Sets a node's composite key hash, then checks the node as after every key hash. */
    public static void setKeyHash(int hash, Composer composer, Function2<?, ?, Unit> setter, Composer sameComposer) {
        NodeUpdater.set(setter, composer, hash);
        NodeUpdater.afterKeyHash(sameComposer);
    }
}
