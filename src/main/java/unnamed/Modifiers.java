package unnamed;

final class Modifiers {
    /** Arrangement.Top */
    static PainterId NONE;
}
