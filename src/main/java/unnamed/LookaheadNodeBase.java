package unnamed;

import java.util.Map;

/** A lookahead delegate of a node coordinator: its measure, intrinsics and alignment lines. */
abstract class LookaheadNodeBase implements PlaceableResult {
    final Coordinator coordinator;
    AlignmentValues alignmentValues;

    LookaheadNodeBase(Coordinator coordinator) {
        this.coordinator = coordinator;
    }

    public abstract int lookaheadMeasure(AlignmentLineKey line);

    public abstract void invalidateLookahead();

    public abstract int maxIntrinsicWidth(int height);

    public abstract PlaceableResult measure(long constraints);

    public abstract int minIntrinsicWidth(int height);

    public abstract int minIntrinsicHeight(int width);

    public abstract int maxIntrinsicHeight(int width);

    void applyConstraints(long constraints) {
    }

    void applyMeasureResult(Object result) {
    }

    /** The values of the alignment lines the delegate has read. */
    interface AlignmentValues {
        void record(int value, AlignmentLineKey line);
    }
}

interface PlaceableResult {
}

interface AlignmentLineKey {
}

/** A node coordinator: its layout node and, during lookahead, its lookahead state. */
final class Coordinator {
    UiNode node;
    LookaheadState lookaheadState;
}

final class LookaheadState {
    boolean placingForAlignment;
}

/** A layout node's lookahead pass. */
abstract class LookaheadPass {
    AlignmentLinesState alignmentLines;
    boolean alignmentsQueried;
    NodeLayoutState layoutState;
    UsageKind usage;

    abstract Coordinator outerCoordinator();

    abstract void layoutChildren();

    abstract void invalidateLayout();
}

final class AlignmentLinesState {
    boolean measureUsed;
    boolean dirty;
    boolean layoutUsed;
    Map lineValues;
}

final class NodeLayoutState {
    LayoutStage stage;
    boolean layoutPending;
    boolean alignmentLayoutPending;
}

enum LayoutStage {
    LookaheadMeasuring
}

enum UsageKind {
    NotUsed
}

/** A node's intrinsic measurements: its owner node and the policy that measures it. */
abstract class IntrinsicsPolicy {
    Object ownerNode;

    abstract LayoutPolicy policy();
}

/** A layout node's children: the first size entries of content. */
final class NodeVector {
    Object[] content;
    int size;
}
