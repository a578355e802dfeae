package unnamed;

/**
 * kotlin.ranges under its R8 name: i0 = until (an empty range when end <= start). x is the
 * fragments' createCoroutineUnintercepted.
 */
public final class ws {
    public static ma0 i0(int start, int end) {
        return new ma0(start, end - 1);
    }

    public static Object x(Object receiver, Object completion, n40 block) {
        return null;
    }
}
