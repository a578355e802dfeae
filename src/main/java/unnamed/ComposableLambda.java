package unnamed;

import kotlin.jvm.functions.Function3;

/** A composable lambda in its compiled form, (scope, composer, changed) -> Unit: Kotlin's Function3. */
public interface ComposableLambda extends Function3<Object, Object, Object, Object> {
}
