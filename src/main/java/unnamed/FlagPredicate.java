package unnamed;

/**
 * Returns whether the StateHolder has the stored flag. Every variant branch does the same.
 */
public final class FlagPredicate implements Transform {
    public final byte variant;
    public final byte flag;

    /**
     * i is narrowed to a byte, so 256 becomes 0.
     */
    public FlagPredicate(int i, byte b) {
        this.variant = b;
        this.flag = (byte) i;
    }

    @Override // unnamed.Transform
    public final Object apply(Object obj) {
        boolean hasFlag;
        switch (this.variant) {
            case 0:
                hasFlag = ((StateHolder) obj).hasFlag(this.flag);
                break;
            case 1:
                hasFlag = ((StateHolder) obj).hasFlag(this.flag);
                break;
            case 2:
                hasFlag = ((StateHolder) obj).hasFlag(this.flag);
                break;
            default:
                hasFlag = ((StateHolder) obj).hasFlag(this.flag);
                break;
        }
        return Boolean.valueOf(hasFlag);
    }
}
