package unnamed;

final class Modifiers {
    /** Arrangement.Top */
    static VerticalArrangement TOP;

    /** materialize: a modifier without composed elements comes back as it is. */
    static Modifier2 materialize(UiComposer composer, Modifier2 modifier) {
        return modifier;
    }
}
