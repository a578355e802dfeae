package unnamed;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

/** kotlin.text.Charsets: a = UTF_8. */
public final class gj {
    public static final Charset a = Charsets.UTF_8;
}
