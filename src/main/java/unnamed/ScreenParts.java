package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.zaldedor.connect.ui.ConnectPartsKt;
import java.util.Locale;
import kotlin.jvm.functions.Function3;

/** The screens' shared pieces: a section box, byte counts, and the space below scrolling content. */
public final class ScreenParts {
    private ScreenParts() {}

    /** A rounded section box around {@code content}; bit 0 of {@code defaults} means no modifier. */
    @SuppressWarnings("unchecked")
    public static void section(Modifier modifier, Function3 content, Composer composer, int changed, int defaults) {
        ConnectPartsKt.Section((defaults & 1) != 0 || modifier == null ? Modifier.Companion : modifier, content, composer, 0);
    }

    public static void bottomSpacer(int changed, Composer composer) {
        KtBridge.bottomSpacer(composer, 0);
    }

    /** 999 B, 1.5 KB, 12.0 MB, 1.2 GB. */
    public static String formatBytes(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }
}
