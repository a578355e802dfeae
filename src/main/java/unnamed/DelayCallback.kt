package unnamed

/** kotlin.Result.Failure: what runCatching holds when its block threw [exception]. */
class DelayCallback(@JvmField val exception: Throwable)
