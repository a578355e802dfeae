package unnamed;

/** kotlin.collections.AbstractList, with the constructor argument its subclasses pass. */
abstract class FixedSizeList extends kotlin.collections.AbstractList {
    FixedSizeList(int unused) {
    }
}

/** The entries of an enum class. */
interface Sized {
}
