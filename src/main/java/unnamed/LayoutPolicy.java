package unnamed;

/** A measure policy's intrinsic measurements, in its scope, of its measurables. */
interface LayoutPolicy {
    int maxWidth(Coordinator scope, Object measurables, int height);

    int minWidth(Coordinator scope, Object measurables, int height);

    int minHeight(Coordinator scope, Object measurables, int width);

    int maxHeight(Coordinator scope, Object measurables, int width);
}
