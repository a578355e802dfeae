/*
 * Wraps one flag as a Transform: applying it to a StateHolder returns a Boolean telling whether
 * that holder has the flag.
 */
package unnamed;

public final class FlagPredicate implements Transform {
    public final byte variant;
    public final byte flag;

    /**
     * flag is narrowed to a byte, so 256 becomes 0.
     */
    public FlagPredicate(int flag, byte variant) {
        this.variant = variant;
        this.flag = (byte) flag;
    }

    @Override
    public final Object apply(Object holder) {
        boolean hasFlag;
        // All four branches make the same hasFlag call, so the variant byte does not change the
        // result; any value other than 0, 1 or 2 takes the default branch.
        switch (this.variant) {
            case 0:
                hasFlag = ((StateHolder) holder).hasFlag(this.flag);
                break;
            case 1:
                hasFlag = ((StateHolder) holder).hasFlag(this.flag);
                break;
            case 2:
                hasFlag = ((StateHolder) holder).hasFlag(this.flag);
                break;
            default:
                hasFlag = ((StateHolder) holder).hasFlag(this.flag);
                break;
        }
        return Boolean.valueOf(hasFlag);
    }
}
