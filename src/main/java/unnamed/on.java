package unnamed;

/** Holds Composer.Empty, the value of a remembered slot that holds nothing yet. */
final class on {
    static final Object a = new Object();
}
