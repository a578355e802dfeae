/*
 * Declares a value type and a BaseNode subclass constructed from one.
 */
package unnamed;

interface NodeValue {
}

final class ValueNode extends BaseNode {
    ValueNode(NodeValue value, int focusability, Object onFocusChange) {
    }

    void updateValue(NodeValue value) {
    }
}
