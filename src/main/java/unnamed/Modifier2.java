package unnamed;

/**
 * A modifier element as the library code sees it (Compose's Modifier): apply folds it in,
 * matches tests it, then chains another modifier after it.
 */
public interface Modifier2 {
    default Object apply(BiSuspendFunction operation, Object initial) {
        return operation.invoke(initial, this);
    }

    default boolean matches(ElementPredicate predicate) {
        return predicate.test(this);
    }

    default Modifier2 then(Modifier2 other) {
        return new ChainedModifier(this, other);
    }
}
