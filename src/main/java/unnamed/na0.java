package unnamed;

import java.util.NoSuchElementException;
import kotlin.collections.IntIterator;

/** kotlin.ranges.IntProgressionIterator (step 1); g is its hasNext field. */
public final class na0 extends IntIterator {
    public boolean g;
    private final int last;
    private int next;

    public na0(int first, int last) {
        this.last = last;
        this.g = first <= last;
        this.next = g ? first : last;
    }

    @Override
    public boolean hasNext() {
        return g;
    }

    @Override
    public int nextInt() {
        int value = next;
        if (value == last) {
            if (!g) throw new NoSuchElementException();
            g = false;
        } else {
            next++;
        }
        return value;
    }
}
