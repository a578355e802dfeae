package unnamed;

/** A TextAlign by its value: 1 left, 2 right, 3 center, 4 justify, 5 start, 6 end. */
public final class TextAlignValue {
    public final int value;

    public TextAlignValue(int value) {
        this.value = value;
    }
}
