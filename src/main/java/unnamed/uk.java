package unnamed;

import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

/** kotlin.collections under their R8 names: f0 = firstOrNull, e0 = first, r0 = toSet. */
public final class uk {
    public static Object f0(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static Object e0(List list) {
        return CollectionsKt.first(list);
    }

    public static Set r0(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
