package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

/** kotlin.collections.EmptySet: e = emptySet(). */
public final class jz {
    public static final Set e = SetsKt.emptySet();
}
