/*
 * Acts as a two-argument function whose rule is picked by the opcode fixed at construction.
 * Depending on the opcode it keeps the first value, falls back to the second, compares semantics
 * sort order, pairs an axis item's range with its orientation, counts or finds keyed elements,
 * appends them to a collector, or forwards a value to the shared command sink. Cases that do not
 * apply to their input break out and return the first argument unchanged.
 */
package unnamed;

import android.os.Trace;

public final class PropertyMergeFunction implements PairFunction {
    public final byte opcode;

    // Each opcode selects one merge rule
    @Override
    public final Object merge(Object first, Object second) {
        // Opcodes 0 to 9 have their own cases; any other value reaches the default case.
        byte op = this.opcode;
        UnitValue unit = UnitValue.INSTANCE;
        boolean isVertical = true;
        Integer integer = null;
        Object boxed = null;
        switch (op) {
            // Opcodes 0 and 1 ignore the second value and return the first.
            case 0: {
                AlignSpec alignment = (AlignSpec) first;
                AlignSpec other = (AlignSpec) second;
                return alignment;
            }
            case 1: {
                AnnotatedSpan span = (AnnotatedSpan) first;
                AnnotatedSpan otherSpan = (AnnotatedSpan) second;
                return span;
            }
            // The second value must be non-null because it is dereferenced, but the first is
            // returned.
            case 2: {
                Boolean focused = (Boolean) first;
                ((Boolean) second).getClass();
                return focused;
            }
            // Expects both values to be null; anything else reaches StateChecks.fail.
            case 3:
                if (first != null || second != null) {
                    StateChecks.fail();
                }
                return null;
            case 4:
                return first != null ? first : second;
            // Returns a Float.compare result of the two entries' sort-order properties, with a
            // missing property taken as 0.0; for example 1.0 against a missing value gives 1.
            case 5: {
                SemanticsEntry entry = (SemanticsEntry) first;
                SemanticsEntry otherEntry = (SemanticsEntry) second;
                Object zero = 0.0F;
                SemanticsConfig config = entry.config;
                PropertyKey key = PropertyKeys.SORT_ORDER;
                Object ownValue = config.properties.find(key);
                float value = ((Number) (ownValue != null ? ownValue : zero)).floatValue();
                Object otherValue = otherEntry.config.properties.find(key);
                return Float.compare(value, ((Number) (otherValue != null ? otherValue : zero)).floatValue());
            }
            // Pairs the item's current range with true when its orientation is Vertical and false
            // otherwise.
            case 6: {
                MergeReceiver receivers = (MergeReceiver) first;
                AxisItem child = (AxisItem) second;
                return Pairs.pairOf(child.range.current(), (Axis) child.orientation.getValue() != Axis.Vertical ? false : isVertical);
            }
            // For a keyed element: an Integer first gives that count, and anything else counts as
            // 1. A count of 0 returns the element, otherwise count + 1 is returned; for example
            // first 2 gives 3, and a non-Integer first gives 2.
            case 7: {
                ContextElement content = (ContextElement) second;
                if (content instanceof KeyedElement) {
                    if (first instanceof Integer) {
                        integer = (Integer) first;
                        boxed = integer;
                    }
                    int value;
                    if (boxed != null) {
                        value = integer;
                    } else {
                        value = 1;
                    }
                    if (value == 0) {
                        return content;
                    }
                    return value + 1;
                }
                break;
            }
            // Keeps the first keyed element found; otherwise returns the content when it is keyed,
            // or null.
            case 8: {
                KeyedElement last = (KeyedElement) first;
                ContextElement content = (ContextElement) second;
                return last != null ? last : content instanceof KeyedElement ? (KeyedElement) content : boxed;
            }
            // For a keyed element, stores Unit in values and the element in elements at the
            // current count, then increments count; non-keyed content leaves the collector as it
            // was.
            case 9: {
                ElementCollector collector = (ElementCollector) first;
                ContextElement content = (ContextElement) second;
                if (content instanceof KeyedElement) {
                    KeyedElement target = (KeyedElement) content;
                    ElementContext context = collector.context;
                    Trace.beginSection(null);
                    Object[] values = collector.values;
                    int index = collector.count;
                    values[index] = unit;
                    KeyedElement[] elements = collector.elements;
                    collector.count = index + 1;
                    elements[index] = target;
                    return collector;
                }
                break;
            }
            // Passes the first value to the shared command sink; the second must be a UnitValue.
            default: {
                CommandSink sink = UiConstants.COMMAND_SINK;
                UnitValue unit1 = (UnitValue) second;
                sink.accept(first);
                return unit;
            }
        }
        // Reached only by the break paths of opcodes 7 and 9, when the content is not a
        // KeyedElement.
        return first;
    }

    public PropertyMergeFunction(byte opcode) {
        this.opcode = opcode;
    }
}
