package unnamed;

/** A callback without arguments. */
interface Callback {
}
