package unnamed;

import java.io.Serializable;
import java.util.RandomAccess;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class EnumBackedList extends FixedSizeList implements Sized, RandomAccess, Serializable {

    // Shared, not copied: each constant must sit at the index equal to its ordinal.
    public final Enum[] values;

    /**
     * Wraps the given array; it is not copied.
     *
     * @param values the enum constants in ordinal order
     */
    public EnumBackedList(Enum[] values) {
        super(0);
        this.values = values;
    }

    @Override
    public int getSize() {
        return values.length;
    }

    @Override
    public boolean contains(Object element) {
        // Non-enum elements, null included, are never contained.
        if (!(element instanceof Enum)) {
            return false;
        }
        Enum enumElement = (Enum)element;
        int enumOrdinal = enumElement.ordinal();
        // An out-of-range ordinal yields null, and a constant of another enum type with a matching
        // ordinal fails the identity check.
        Enum enumArrayElement = (enumOrdinal >= 0 && enumOrdinal < values.length) ? values[enumOrdinal] : null;
        //we check that argument was at the place, where it should
        return enumArrayElement == enumElement;
    }

    @Override
    public Object get(int index) {
        int numberOfValues = values.length;

        if (index >= 0 && index < numberOfValues) {
            return values[index];
        }
        // The message carries both index and size; null is returned only if the call comes back.
        CoroutineErrors.fail("index: " + index + ", size: " + numberOfValues);
        return null;
    }

    @Override
    public int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum enumElement = (Enum)element;
        int enumElementOrdinal = enumElement.ordinal();
        Enum enumArrayElement = (enumElementOrdinal >= 0 && enumElementOrdinal < values.length) ? values[enumElementOrdinal] : null;
        //we check that argument was at the place, where it should
        if (enumArrayElement == enumElement) {
            return enumElementOrdinal;
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum enumElement = (Enum)element;
        int enumElementOrdinal = enumElement.ordinal();
        Enum enumArrayElement = (enumElementOrdinal >= 0 && enumElementOrdinal < values.length) ? values[enumElementOrdinal] : null;
        //we check that argument was at the place, where it should
        if (enumArrayElement == enumElement) {
            // Only the ordinal slot is checked, so this always equals indexOf.
            return enumElementOrdinal;
        }
        return -1;
    }

}
