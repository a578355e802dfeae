package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

/** kotlin.text under its R8 names: y0 = isBlank, E0 = split (mask 2: ignoreCase left at false). */
public final class le1 {
    public static boolean y0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static List<String> E0(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, limit);
    }
}
