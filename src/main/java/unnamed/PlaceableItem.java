package unnamed;

import java.util.List;

/** A measured item of a lazy layout, as ProfileStore's applyChanges reads it. */
abstract class PlaceableItem {
    int left;
    int right;
    List parts;
    Object key;

    abstract long getOffset(int index);

    abstract void position(int offset, int layoutWidth, int layoutHeight);
}

/** One animated part of an item. */
interface ItemPart {
    void update();
}

/** The key-to-index map of a lazy layout. */
interface KeyIndexMap {
}

/** The measured-item provider of a lazy layout. */
interface MeasuredItemProvider {
}

/** Orders items by their index in a key-to-index map; the byte picks the variant. */
final class ItemComparator {
    ItemComparator(KeyIndexMap keyIndexMap, byte variant) {
    }
}

final class ListSorter {
    static void sort(List list, ItemComparator comparator) {
    }
}
