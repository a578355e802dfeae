package unnamed;

/** A vertical arrangement. */
interface VerticalArrangement {
}

/** A horizontal alignment. */
interface HorizontalAlignment {
}

/** A column measure policy for an arrangement and an alignment. */
final class ColumnMeasurePolicy {
    ColumnMeasurePolicy(VerticalArrangement verticalArrangement, HorizontalAlignment horizontalAlignment) {
    }
}
