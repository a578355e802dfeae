package unnamed;

/** A layout node: CONSTRUCTOR makes the real one; the rest is what the LookaheadMeasureNode fragment reads. */
public abstract class UiNode {
    public static final NodeFactory CONSTRUCTOR = new NodeFactory();

    LayoutDelegateHolder layoutDelegate;
    NodeChainHolder nodeChain;
    MeasurePolicyHolder measurePolicy;

    private UiNode() {}

    abstract IntrinsicsPolicy intrinsicsPolicy();

    /** The children as measurables. */
    abstract Object childMeasurables();

    abstract NodeVector children();

    static final class LayoutDelegateHolder {
        LookaheadPass lookaheadPass;
    }

    static final class NodeChainHolder {
        Coordinator innerCoordinator;
    }

    interface MeasurePolicyHolder {
        Object runMeasure(LookaheadNodeBase node, Object measurables, long constraints);
    }
}
