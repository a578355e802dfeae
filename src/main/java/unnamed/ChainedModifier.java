/*
 * Joins two modifiers into one, where folding runs through the first and then the second and a
 * predicate must hold for both. apply passes the first modifier's result to the second as its
 * starting value. toString folds an IndexedLambda over a builder that starts with "[" and then
 * appends "]".
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ChainedModifier implements Modifier2 {
    public final Modifier2 first;
    public final Modifier2 second;

    public ChainedModifier(Modifier2 first, Modifier2 second) {
        this.first = first;
        this.second = second;
    }

    public final Object apply(BiSuspendFunction operation, Object initial) {
        return this.second.apply(operation, this.first.apply(operation, initial));
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof ChainedModifier)) {
            return false;
        }
        ChainedModifier other = (ChainedModifier) obj;
        // Order counts: a chain of (a, b) equals a chain of (b, a) only when a equals b and b
        // equals a.
        return this.first.equals(other.first) && Intrinsics.areEqual(this.second, other.second);
    }

    public final int hashCode() {
        // Built as second.hashCode() * 31 + first.hashCode(), so swapping the two parts usually
        // changes the hash.
        return (this.second.hashCode() * 31) + this.first.hashCode();
    }

    public final boolean matches(ElementPredicate predicate) {
        return this.first.matches(predicate) && this.second.matches(predicate);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        return ((StringBuilder) apply(new IndexedLambda((byte) 3), sb)).append("]").toString();
    }
}
