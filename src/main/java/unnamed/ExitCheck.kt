package unnamed

import com.zaldedor.connect.engine.jpcore.Jpcore
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject

/** The service's checks of the proxy, each run on Dispatchers.IO. */
object ExitCheck {
    private const val TIMEOUT_MS = 10_000L

    /** The exit lookup over HTTPS by the lookup's host name, through the tunnel. */
    suspend fun throughTunnel(): Pair<String, IpResult> = lookup(0)

    /** The exit lookup over TLS to the lookup's fixed address, through the tunnel. */
    suspend fun lookupExitIp(): Pair<String, IpResult> = lookup(1)

    private suspend fun lookup(mode: Byte): Pair<String, IpResult> {
        var reported: Pair<String, IpResult>? = null
        coroutineScope { ProxyIpLookup({ reported = it }, mode)(this) }
        return reported!!
    }

    /** Whether IPv6 works through the active profile's proxy (the engine's probe). */
    fun ipv6Available(): Boolean {
        val profile = ProfileStore.instance?.activeProfile() ?: return false
        return Jpcore.probeIPv6Proxy(profile.protocol.scheme, profile.host, profile.port.toLong(), profile.username, profile.password, TIMEOUT_MS)
    }

    /** The active profile's proxy tested outside the tunnel (the engine's proxy test); null without an answer. */
    fun directLookup(): IpResult? = ProfileStore.instance?.activeProfile()?.let(::testProxy)

    /** The engine's proxy test: the IP lookup through [profile]'s proxy, or why it failed; null without an answer. */
    fun testProxy(profile: ServerProfile): IpResult? {
        val json = Jpcore.testProxy(profile.protocol.scheme, profile.host, profile.port.toLong(), profile.username, profile.password, TIMEOUT_MS)
        return runCatching { ProxyUtils.parseIpInfo(JSONObject(json)) }.getOrNull()
    }
}
