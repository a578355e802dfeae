/*
 * A single shared element whose create returns a new IdentityModifierNode each time and whose
 * update does nothing; equals and hashCode use object identity.
 */
package unnamed;

public final class IdentityModifierElement extends ModifierNodeElement {
    public static final IdentityModifierElement INSTANCE = new IdentityModifierElement();

    public final BaseNode create() {
        return new IdentityModifierNode();
    }

    public final boolean equals(Object obj) {
        return obj == this;
    }

    public final int hashCode() {
        return System.identityHashCode(this);
    }

    public final void update(BaseNode node) {
    }
}
