package unnamed

/** A parsed proxy entry: the [profile], or null and the [error] to show. */
data class ParseResult(@JvmField val profile: ServerProfile?, @JvmField val error: String?)
