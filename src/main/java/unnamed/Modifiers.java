package unnamed;

final class Modifiers {
    /** Arrangement.Top */
    static PainterId NONE;

    /** materialize: a modifier without composed elements comes back as it is. */
    static Modifier2 materialize(g50 composer, Modifier2 modifier) {
        return modifier;
    }
}
