package unnamed;

import kotlin.jvm.functions.Function3;

/** A composable lambda in compiled form: (scope or parameter, composer, changed bits). */
public interface TripleFunction extends Function3<Object, Object, Object, Object> {
}
