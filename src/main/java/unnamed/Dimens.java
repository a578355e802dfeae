package unnamed;

/** The divider's sizes in dp. */
public final class Dimens {
    public static final float DIVIDER_PADDING = 4.0f;
    public static final float DIVIDER_THICKNESS = 1.0f;

    private Dimens() {}
}
