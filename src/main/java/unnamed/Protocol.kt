package unnamed

/** A proxy's protocol: [value] is what profiles store and the engine's scheme, [label] what people see. */
enum class Protocol(@JvmField val value: String, @JvmField val label: String) {
    SOCKS5("socks5", "SOCKS5"),
    HTTP("http", "HTTP");

    val scheme: String get() = value
}
