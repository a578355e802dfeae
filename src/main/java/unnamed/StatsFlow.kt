package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** kotlinx's MutableStateFlow, under the name its decompiled readers use. */
typealias qd1 = MutableStateFlow<Any?>

/**
 * A MutableStateFlow (`xk0.j(value)`) with the setters its Java callers name: [h] sets the value,
 * [i] is updateState(expected, new), where a null expectation sets it unconditionally.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class StatsFlow(private val flow: MutableStateFlow<Any?>) : MutableStateFlow<Any?> by flow {
    fun h(value: Any?) {
        flow.value = value
    }

    fun i(expected: Any?, value: Any?) {
        if (expected == null) flow.value = value else flow.compareAndSet(expected, value)
    }
}

/** The read-only view asStateFlow() gives (ReadonlyStateFlow); [job] keeps a producer alive. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class h11(flow: StateFlow<Any?>, val job: Any?) : StateFlow<Any?> by flow
