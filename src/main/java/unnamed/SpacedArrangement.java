package unnamed;

/** {@code Arrangement.spacedBy(space)}: children {@code space} dp apart, packed at the start. */
public final class SpacedArrangement {
    public final float space;
    public final SharedLambdas alignment;

    public SpacedArrangement(float space, SharedLambdas alignment) {
        this.space = space;
        this.alignment = alignment;
    }
}
