package unnamed;

/** A layout node (Compose's LayoutNode under R8 names), with only the members the fragments read. */
public abstract class yd0 {
    /** The node constructor emitted layouts pass to createNode. */
    public static Object T;
    /** lookaheadRoot */
    public Object l;
    /** nodes */
    public NodeChain I;
    /** layoutDelegate */
    public LayoutDelegate J;

    /** parent */
    public abstract yd0 u();

    public static final class NodeChain {
        /** innerCoordinator */
        public gd0 c;
    }

    public static final class LayoutDelegate {
        /** detachedFromParentLookaheadPass */
        public boolean b;
    }
}
