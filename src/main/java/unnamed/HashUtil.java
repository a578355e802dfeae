package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** R8 outlines: requireNotNull = Intrinsics.checkNotNull; hashWithBoolean is a data-class hash step. */
public final class HashUtil {
    public static void requireNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static int hashWithBoolean(int hash, int multiplier, boolean value) {
        return (hash + (value ? 1231 : 1237)) * multiplier;
    }

    /** Sets a layout node's key hash (KeyHashHelper.setKeyHash). */
    public static void updateKeyHash(int hash, Composer composer, Function2<?, ?, Unit> setter, Composer sameComposer) {
        KeyHashHelper.setKeyHash(hash, composer, setter, sameComposer);
    }
}
