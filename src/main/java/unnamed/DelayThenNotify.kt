package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayThenNotify(
    private val delayMs: Long,
    private val host: Owner
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Waits the full delay in two steps, the last 8 ms on their own.
        val beforeLastStep = delayMs - 8L
        // For delayMs 100 this waits 92 then 8.
        delay(beforeLastStep)
        delay(8L)
        host.events?.post(DelayMessage(DelayRequest(delayMs)))
    }
}
