/*
 * Holds an original string, a replacement string, a flag for which of the two is shown, and an
 * optional layout cache, with value equality over all four fields. The last three fields are
 * mutable, and equals and hashCode read them. Changing one while the object is stored in a
 * hash-based collection leaves it filed under its old hash. toString prints only the cache and the
 * flag, not either string.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TextSubstitution {
    public final String original;
    public String substitution;
    public boolean isShowingSubstitution;
    public TextLayoutCache layoutCache;

    public TextSubstitution(String original, String substitution) {
        this.original = original;
        this.substitution = substitution;
        // A new instance shows the original and has no cache until one is assigned.
        this.isShowingSubstitution = false;
        this.layoutCache = null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSubstitution)) {
            return false;
        }
        TextSubstitution textSubstitution = (TextSubstitution) obj;
        if (!Intrinsics.areEqual(this.original, textSubstitution.original)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.substitution, textSubstitution.substitution)) {
            return false;
        }
        if (this.isShowingSubstitution != textSubstitution.isShowingSubstitution) {
            return false;
        }
        return Intrinsics.areEqual(this.layoutCache, textSubstitution.layoutCache);
    }

    public final int hashCode() {
        // original and substitution must be non-null here, because their hashCode is called
        // directly, while equals accepts nulls. A null cache adds 0 to the result.
        int originalHash = this.original.hashCode() * 31;
        int hash = HashUtil.hashWithBoolean((this.substitution.hashCode() + originalHash) * 31, 31, this.isShowingSubstitution);
        TextLayoutCache textLayoutCache = this.layoutCache;
        return hash + (textLayoutCache == null ? 0 : textLayoutCache.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TextSubstitution(layoutCache=");
        sb.append(this.layoutCache);
        sb.append(", isShowingSubstitution=");
        sb.append(this.isShowingSubstitution);
        sb.append(")");
        return sb.toString();
    }
}
