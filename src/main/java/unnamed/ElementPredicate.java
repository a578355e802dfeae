package unnamed;

import java.util.function.Predicate;

/** A test of one modifier element. */
public interface ElementPredicate extends Predicate<Modifier2> {
}
