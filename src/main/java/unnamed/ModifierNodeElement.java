package unnamed;

/** A modifier element that creates and updates a node. */
abstract class ModifierNodeElement {
}

final class IdentityModifierNode extends BaseNode {
}
