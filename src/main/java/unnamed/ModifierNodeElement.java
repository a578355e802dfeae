package unnamed;

/** A modifier element: create makes its node, update updates one. */
abstract class ModifierNodeElement {
    abstract BaseNode create();

    abstract void update(BaseNode node);
}

final class IdentityModifierNode extends BaseNode {
}
