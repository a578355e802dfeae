package unnamed;

/** x is the fragments' createCoroutineUnintercepted. */
public final class ws {
    public static Object x(Object receiver, Object completion, n40 block) {
        return null;
    }
}
