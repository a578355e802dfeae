package unnamed;

/** A vertical arrangement. */
interface PainterId {
}

/** A horizontal alignment. */
interface nf {
}

/** A column measure policy for an arrangement and an alignment. */
final class RememberedPainter {
    RememberedPainter(PainterId verticalArrangement, nf horizontalAlignment) {
    }
}
