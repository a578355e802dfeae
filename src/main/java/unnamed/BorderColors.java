package unnamed;

/** The colors AnimatedBorder's content is drawn with. */
interface BorderColors {
}

/** The content's animation scope. */
interface AnimationScope {
}

/** The remembered block built from the colors; the byte picks the variant. */
final class ColorAnimationBlock {
    ColorAnimationBlock(BorderColors colors, byte variant) {
    }
}

/** Arrangement.Top and Arrangement.Center. */
final class Alignments {
    static VerticalArrangement TOP;
    static VerticalArrangement CENTER;
}

/** The width and height of a packed DpSize. */
final class SizeParts {
    static float widthOf(long size) {
        return Float.intBitsToFloat((int) (size >> 32));
    }

    static float heightOf(long size) {
        return Float.intBitsToFloat((int) size);
    }
}

/** ComposeUiNode.Companion */
final class Layouts {
    static final Object COMPANION = new Object();
}
