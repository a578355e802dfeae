package unnamed;

/** The bar styler chosen for this device, once per process. */
public final class BarStylerHolder {
    public static BaseBarStyler current;

    private BarStylerHolder() {}
}
