package unnamed

/**
 * The user's settings, as ProfileStore keeps them in "jp_settings" (the key names differ:
 * splitMode, splitApps, ipv6Auto, remoteDns, reconnectOnBoot, udp, dns, disclosure).
 * [ipv6]: IPv6 through the proxy when it works (auto); [dnsServer]: the DNS server;
 * [quickConnect]: the VPN disclosure was accepted, so the tile may connect without opening the app.
 */
data class SettingsState(
    @JvmField val splitMode: SplitMode,
    @JvmField val apps: Set<String>,
    @JvmField val ipv6: Boolean,
    @JvmField val remoteDns: Boolean,
    @JvmField val startOnBoot: Boolean,
    @JvmField val allowUdp: Boolean,
    @JvmField val dnsServer: String,
    @JvmField val quickConnect: Boolean,
)
