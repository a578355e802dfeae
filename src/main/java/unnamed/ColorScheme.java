package unnamed;

/** A system bar style: primary is its dark-mode scrim, secondary its light-mode scrim. */
final class ColorScheme {
    int primary;
    int secondary;
}
