package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Element that carries one NodeValue. create builds a ValueNode from it, and update pushes the
 * same value into an existing ValueNode.
 */
final class NodeElement extends ModifierNodeElement {
    public final NodeValue value;

    public NodeElement(NodeValue nodeValue) {
        this.value = nodeValue;
    }

    @Override
    public final BaseNode create() {
        return new ValueNode(value, 1, null);
    }

    /**
     * Equality and hashing depend only on value. A null value hashes to 0.
     */
    @Override
    public final int hashCode() {
        NodeValue nodeValue = value;
        if (nodeValue != null) {
            return nodeValue.hashCode();
        }
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NodeElement)) {
            return false;
        }
        NodeElement other = (NodeElement) obj;
        return Intrinsics.areEqual(value, other.value);
    }

    @Override
    public final void update(BaseNode node) {
        ((ValueNode) node).updateValue(value);
    }
}
