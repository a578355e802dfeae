package unnamed;

import java.util.Iterator;

/** kotlin.ranges.IntRange (first..last, step 1) as the decompiled code iterates it. */
public final class ma0 implements Iterable<Integer> {
    public final int first;
    public final int last;

    public ma0(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new na0(first, last);
    }
}
