package unnamed;

/** A modifier element: d creates its node, f updates one. */
abstract class bm0 {
    abstract BaseNode d();

    abstract void f(BaseNode node);
}

interface NodeValue {
}

final class ValueNode extends BaseNode {
    ValueNode(NodeValue value, int focusability, Object onFocusChange) {
    }

    void updateValue(NodeValue value) {
    }
}
