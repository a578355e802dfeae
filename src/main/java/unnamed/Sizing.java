package unnamed;

/** Modifier.sizeIn(minWidth, minHeight, maxWidth, maxHeight) with defaults masked in. */
final class Sizing {
    static Modifier2 sized(Modifier2 modifier, float minWidth, float minHeight, float maxWidth, float maxHeight, int defaults) {
        return modifier;
    }
}

/** Holds the Modifier companion, the empty modifier. */
final class TransitionsKt {
    static Modifier2 DEFAULT;
}
