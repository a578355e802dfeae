package unnamed

/**
 * A proxy check or exit IP lookup, in the engine's TestResult fields: [message] is the text for
 * people and [error] the reason code (auth, refused, timeout, dns, unreachable, lookup, unknown).
 */
data class IpResult(
    val ip: String = "",
    val city: String = "",
    val region: String = "",
    val country: String = "",
    val network: String = "",
    val latencyMs: Long = 0L,
    val udp: String = "",
    val ipv6: String = "",
    val message: String = "",
    val error: String = "",
) {
    fun isOk(): Boolean = error.isEmpty()

    fun location(): String = listOf(city, region, country).filter { it.isNotEmpty() }.distinct().joinToString(", ")
}
