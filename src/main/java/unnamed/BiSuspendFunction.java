package unnamed;

import kotlin.jvm.functions.Function2;

/** A function of two arguments. */
interface BiSuspendFunction extends Function2<Object, Object, Object> {
}
