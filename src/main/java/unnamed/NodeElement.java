package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Element that carries one NodeValue. d builds a ValueNode from it, and f pushes the same value
 * into an existing ValueNode.
 */
final class NodeElement extends bm0 {
    public final NodeValue value;

    public NodeElement(NodeValue nodeValue) {
        this.value = nodeValue;
    }

    @Override // unnamed.bm0
    public final BaseNode d() {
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
        NodeElement nodeElement = (NodeElement) obj;
        NodeValue nodeValue2 = value;
        return Intrinsics.areEqual(nodeValue2, nodeElement.value);
    }

    @Override // unnamed.bm0
    public final void f(BaseNode baseNode) {
        ((ValueNode) baseNode).updateValue(value);
    }
}
