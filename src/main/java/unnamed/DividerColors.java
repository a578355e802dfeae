package unnamed;

/** The colour a divider line is drawn in (packed Color). */
public final class DividerColors {
    public final long color;

    public DividerColors(long color) {
        this.color = color;
    }
}
