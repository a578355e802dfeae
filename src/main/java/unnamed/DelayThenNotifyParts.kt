package unnamed

/** What DelayThenNotify reports to: events is null when nobody listens. */
interface Owner {
  val events: EventSink?
}

interface EventSink {
  fun post(message: DelayMessage)
}

class DelayMessage(request: DelayRequest)

class DelayRequest(delayMs: Long)
