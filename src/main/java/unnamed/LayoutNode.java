package unnamed;

/** A layout node (Compose's LayoutNode), with only the members the library code reads. */
public abstract class LayoutNode {
    /** The node constructor emitted layouts pass to createNode. */
    public static Object CONSTRUCTOR;
    public Object lookaheadRoot;
    public NodeChain nodes;
    public LayoutDelegate layoutDelegate;

    public abstract LayoutNode parent();

    public static final class NodeChain {
        public LayoutCoordinates innerCoordinator;
    }

    public static final class LayoutDelegate {
        public boolean detachedFromParentLookaheadPass;
    }
}
