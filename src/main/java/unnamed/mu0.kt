package unnamed

/** kotlin.Pair as the parsing helpers read it: [e] is first, [f] second. */
data class mu0(@JvmField val e: Any?, @JvmField val f: Any?)
