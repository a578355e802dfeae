package unnamed;

/** A State: its current value. */
interface LazyValue {
    Object getValue();
}
