/*
 * Performs lookahead measurement for the layout node that owns the coordinator. measure applies
 * the constraints, resets every child's lookahead usage and runs the node's measure policy on its
 * child measurables. An alignment-line query records whether it happened during measure or layout,
 * lays out the children with placingForAlignment forced on, and reads back the line value. The
 * four intrinsic queries delegate to the node's intrinsics policy, using the root's inner
 * coordinator.
 */
package unnamed;

public final class LookaheadMeasureNode extends LookaheadNodeBase {
    @Override
    public final int lookaheadMeasure(AlignmentLineKey line) {
        LookaheadPass lookaheadPass = this.coordinator.node.layoutDelegate.lookaheadPass;
        lookaheadPass.getClass();
        AlignmentLinesState lookaheadState = lookaheadPass.alignmentLines;
        // Usage is recorded only while alignments are not yet queried: during lookahead measuring
        // the measure flag is set, and dirty alignment lines also mark layout pending; in any
        // other stage the layout flag is set.
        if (!lookaheadPass.alignmentsQueried) {
            NodeLayoutState layoutState = lookaheadPass.layoutState;
            if (layoutState.stage == LayoutStage.LookaheadMeasuring) {
                lookaheadState.measureUsed = true;
                if (lookaheadState.dirty) {
                    layoutState.layoutPending = true;
                    layoutState.alignmentLayoutPending = true;
                }
            } else {
                lookaheadState.layoutUsed = true;
            }
        }
        LookaheadState current = lookaheadPass.outerCoordinator().lookaheadState;
        Boolean previous;
        // The previous flag is saved so it can be restored after layoutChildren; a missing state
        // restores to false.
        if (current != null) {
            previous = current.placingForAlignment;
        } else {
            previous = null;
        }
        // Force placement for alignment while children are laid out, then restore the old flag
        LookaheadState forced = lookaheadPass.outerCoordinator().lookaheadState;
        if (forced != null) {
            forced.placingForAlignment = true;
        }
        lookaheadPass.layoutChildren();
        LookaheadState restored = lookaheadPass.outerCoordinator().lookaheadState;
        if (restored != null) {
            restored.placingForAlignment = previous != null ? previous.booleanValue() : false;
        }
        // An absent line gives Integer.MIN_VALUE; that sentinel is also what alignmentValues
        // records.
        Integer integer = (Integer) lookaheadState.lineValues.get(line);
        int intValue;
        if (integer != null) {
            intValue = integer;
        } else {
            intValue = Integer.MIN_VALUE;
        }
        alignmentValues.record(intValue, line);
        return intValue;
    }

    @Override
    public final void invalidateLookahead() {
        // Invalidates only the lookahead pass's layout; measurement is not invalidated here.
        LookaheadPass lookaheadPass = this.coordinator.node.layoutDelegate.lookaheadPass;
        lookaheadPass.getClass();
        lookaheadPass.invalidateLayout();
    }

    @Override
    public final int maxIntrinsicWidth(int width) {
        // Intrinsics do not measure; the policy answers from the root's inner coordinator and
        // child measurables.
        IntrinsicsPolicy owner = this.coordinator.node.intrinsicsPolicy();
        LayoutPolicy measurer = owner.policy();
        UiNode root = (UiNode) owner.ownerNode;
        return measurer.maxWidth(root.nodeChain.innerCoordinator, root.childMeasurables(), width);
    }

    @Override
    public final PlaceableResult measure(long constraints) {
        this.applyConstraints(constraints);
        Coordinator context = this.coordinator;
        NodeVector children = context.node.children();
        Object[] roots = children.content;
        int nodesSize = children.size;
        // Every child's lookahead usage is reset to NotUsed before the measure policy runs.
        for (int i = 0; i < nodesSize; i++) {
            LookaheadPass lookaheadPass = ((UiNode) roots[i]).layoutDelegate.lookaheadPass;
            lookaheadPass.getClass();
            lookaheadPass.usage = UsageKind.NotUsed;
        }
        UiNode root = context.node;
        // The policy result is stored on this node, which is then returned as the placeable.
        applyMeasureResult(root.measurePolicy.runMeasure(this, root.childMeasurables(), constraints));
        return this;
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        IntrinsicsPolicy owner = this.coordinator.node.intrinsicsPolicy();
        LayoutPolicy measurer = owner.policy();
        UiNode root = (UiNode) owner.ownerNode;
        return measurer.minWidth(root.nodeChain.innerCoordinator, root.childMeasurables(), height);
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        IntrinsicsPolicy owner = this.coordinator.node.intrinsicsPolicy();
        LayoutPolicy measurer = owner.policy();
        UiNode root = (UiNode) owner.ownerNode;
        return measurer.minHeight(root.nodeChain.innerCoordinator, root.childMeasurables(), width);
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        IntrinsicsPolicy owner = this.coordinator.node.intrinsicsPolicy();
        LayoutPolicy measurer = owner.policy();
        UiNode root = (UiNode) owner.ownerNode;
        return measurer.maxHeight(root.nodeChain.innerCoordinator, root.childMeasurables(), width);
    }

    public LookaheadMeasureNode(Coordinator context) {
        super(context);
    }
}
