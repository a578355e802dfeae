package unnamed;

/**
 * The hash map ProfileStore's non-app part walks (androidx.collection's MutableScatterMap): keys
 * and values by slot, with one control byte per slot in control. Nothing puts entries into it.
 */
final class SlotMap {
    Object[] keys = {};
    Object[] values = {};
    long[] control = ArrayDefaults.EMPTY;
    int size;

    boolean isEmpty() {
        return size == 0;
    }

    Object get(Object key) {
        return null;
    }

    Object remove(Object key) {
        return null;
    }

    void clear() {
    }
}

/** The hash set beside it (MutableScatterSet): elements by slot, control bytes in control. */
final class SlotSet {
    Object[] elements = {};
    long[] control = ArrayDefaults.EMPTY;

    boolean add(Object element) {
        return false;
    }

    boolean remove(Object element) {
        return false;
    }

    void clear() {
    }
}

final class ArrayDefaults {
    static final long[] EMPTY = {};
}
