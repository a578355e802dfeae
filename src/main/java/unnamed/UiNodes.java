/*
 * Exposes UiNode's shared NodeFactory, which creates layout nodes, as FACTORY.
 */
package unnamed;

public final class UiNodes {
    public static final NodeFactory FACTORY = UiNode.CONSTRUCTOR;

    private UiNodes() {}
}
