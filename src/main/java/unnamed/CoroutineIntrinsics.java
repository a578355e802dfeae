/*
 * Here createCoroutineUnintercepted ignores its arguments and always returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class CoroutineIntrinsics {
    public static Object createCoroutineUnintercepted(Object receiver, Object completion, Function2 block) {
        return null;
    }
}
