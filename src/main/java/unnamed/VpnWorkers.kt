package unnamed

import kotlinx.coroutines.channels.Channel

/** A recheck request for the monitor loop ("user", "net" or "errors"). */
fun Channel<String>.submit(reason: String) {
    trySend(reason)
}

/** The monitor loop is the recheck channel's only consumer, so the recheck worker takes nothing from it. */
fun Channel<String>.process() {}
