package unnamed;

/** A function of two arguments. */
interface PairFunction {
    Object merge(Object first, Object second);
}

interface AlignSpec {
}

interface AnnotatedSpan {
}

final class StateChecks {
    /** The merge policy of a property that must not be merged. */
    static void fail() {
        throw new IllegalStateException();
    }
}

/** A semantics node: its configuration. */
final class SemanticsEntry {
    SemanticsConfig config;
}

final class SemanticsConfig {
    Properties properties;

    /** The configured property values, by key; null when a key is not set. */
    interface Properties {
        Object find(PropertyKey key);
    }
}

interface PropertyKey {
}

final class PropertyKeys {
    /** SemanticsProperties.TraversalIndex */
    static PropertyKey SORT_ORDER;
}

interface MergeReceiver {
}

/** A scrollable axis: its range and its orientation. */
final class AxisItem {
    Range range;
    LazyValue orientation;

    interface Range {
        Object current();
    }
}

enum Axis {
    Vertical
}

final class Pairs {
    static Object pairOf(Object first, Object second) {
        return new kotlin.Pair(first, second);
    }
}

/** A coroutine context element. */
interface ContextElement {
}

/** A thread-context element. */
interface KeyedElement extends ContextElement {
}

/** The thread-context elements of a context and their saved values, count of them filled in. */
final class ElementCollector {
    ElementContext context;
    Object[] values;
    int count;
    KeyedElement[] elements;
}

/** Takes an edit command. */
interface CommandSink {
    void accept(Object command);
}
