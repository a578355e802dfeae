/*
 * Value key pairing a Resources.Theme with a resource id; equals, hashCode and toString all use
 * just those two fields.
 */
package unnamed;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeKey {
    public final int resId;
    public final Resources.Theme theme;

    public ThemeKey(Resources.Theme theme, int resId) {
        this.theme = theme;
        this.resId = resId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeKey)) {
            return false;
        }
        ThemeKey themeKey = (ThemeKey) obj;
        return Intrinsics.areEqual(this.theme, themeKey.theme) && this.resId == themeKey.resId;
    }

    public final int hashCode() {
        // Theme hash times 31 plus the id: a theme hash of 2 and an id of 5 give 67.
        return Integer.hashCode(this.resId) + (this.theme.hashCode() * 31);
    }

    public final String toString() {
        return "Key(theme=" + this.theme + ", id=" + this.resId + ")";
    }
}
