package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

/** The read-only view asStateFlow() gives (ReadonlyStateFlow); [job] keeps a producer alive. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ReadonlyStateFlow(flow: StateFlow<Any?>, val job: Any?) : StateFlow<Any?> by flow
