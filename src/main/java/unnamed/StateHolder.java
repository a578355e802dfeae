package unnamed;

/** Something that has or has not a flag. */
interface StateHolder {
    boolean hasFlag(byte flag);
}
