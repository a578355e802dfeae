// Stands in for the native engine behind Jpcore's natives (the Go tunnel engine, not rebuilt here), bound for the
// tests and the start through robolectric.properties `shadows=`. It keeps the state its calls imply. From start to
// stop it carries the tunnel's traffic: this JVM's connections, other than its own dials, go to a loopback relay
// (made the default SOCKS proxy, java.net.ProxySelector) that dials each target through the proxy given to start,
// SOCKS5 or HTTP CONNECT with its credentials (names resolved in the JVM), relays the bytes, and fails the connection
// when the proxy refuses or rejects the login. stats counts the bytes of all its dials through the user's proxy since
// start, dialCounters the dials and their failures. Its proxy test and IPv6 probe go directly through the given
// proxy to the IP lookup service (Jpcore.IPLookupURL's host on LookupServer's port), and answer in the engine's
// TestResult JSON form.
package com.zaldedor.connect.host

import com.zaldedor.connect.engine.jpcore.Jpcore
import com.zaldedor.connect.engine.jpcore.Protector
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.DataInputStream
import java.io.FilterInputStream
import java.io.FilterOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.ConnectException
import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.NoRouteToHostException
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketAddress
import java.net.SocketTimeoutException
import java.net.URI
import java.net.UnknownHostException
import java.util.Base64
import java.util.concurrent.atomic.AtomicLong
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import kotlin.concurrent.thread

@Implements(Jpcore::class)
class ShadowJpcore {
    /** A failed step of a dial, with the engine's reason code. */
    private class DialError(val code: String, message: String) : IOException(message)

    companion object {
        @Volatile var running = false
        @Volatile var tunFd = -1L
        @Volatile var proxy = ""
        @Volatile var remoteDns = true
        @Volatile var ipv6 = false
        private val sent = AtomicLong()
        private val received = AtomicLong()
        private val dials = AtomicLong()
        private val failures = AtomicLong()
        @Volatile private var relay: Relay? = null

        @JvmStatic @Implementation
        fun start(fd: Long, scheme: String, host: String, port: Long, user: String, password: String, mtu: Long,
                  fakeDns: String, dnsServer: String, ipv6On: Boolean, udp: Boolean, logLevel: String, protector: Protector) {
            listOf(sent, received, dials, failures).forEach { it.set(0) }
            tunFd = fd
            proxy = "$scheme://$host:$port"
            ipv6 = ipv6On
            relay?.close()
            relay = Relay { target, targetPort -> counted { throughProxy(scheme, host, port, user, password, target, targetPort, 10_000) } }
            running = true
        }

        @JvmStatic @Implementation
        fun stop() {
            running = false
            relay?.close()
            relay = null
            ShadowTunDescriptor.close(tunFd.toInt())
        }

        @JvmStatic @Implementation
        fun stats(): String = "${sent.get()},${received.get()}"

        @JvmStatic @Implementation
        fun dialCounters(): String = "${dials.get()},${failures.get()}"

        @JvmStatic @Implementation
        fun setRemoteDNS(remote: Boolean) {
            remoteDns = remote
        }

        @JvmStatic @Implementation
        fun setIPv6(enable: Boolean) {
            ipv6 = enable
        }

        /** (scheme, host, port, user, password, timeout ms): the lookup through the proxy, as TestResult JSON. */
        @JvmStatic @Implementation
        fun testProxy(scheme: String, host: String, port: Long, user: String, password: String, timeoutMs: Long): String {
            val started = System.currentTimeMillis()
            val json = JSONObject()
            try {
                val body = dial(scheme, host, port, user, password, timeoutMs, ipv6 = false) { s ->
                    s.outputStream.write("GET /ip.json HTTP/1.1\r\nHost: ${lookupHost()}\r\nConnection: close\r\n\r\n".toByteArray())
                    s.outputStream.flush()
                    val raw = s.inputStream.bufferedReader().readText()
                    if (!raw.startsWith("HTTP/1.1 200")) throw DialError("lookup", "The IP lookup answered ${raw.substringBefore("\r\n")}")
                    JSONObject(raw.substringAfter("\r\n\r\n"))
                }
                for (key in body.keys()) json.put(key, body.get(key))
                json.put("ok", true)
            } catch (e: DialError) {
                json.put("ok", false).put("error", e.message).put("code", e.code)
            }
            return json.put("latencyMs", System.currentTimeMillis() - started).toString()
        }

        /** Same arguments as testProxy: whether a TLS handshake with the lookup's IPv6 address works through the proxy. */
        @JvmStatic @Implementation
        fun probeIPv6Proxy(scheme: String, host: String, port: Long, user: String, password: String, timeoutMs: Long): Boolean =
            try {
                dial(scheme, host, port, user, password, timeoutMs, ipv6 = true) { true }
            } catch (e: DialError) {
                false
            }

        private fun lookupHost() = URI(Jpcore.IPLookupURL).host

        /** Connects through the proxy to the lookup service, hands [use] the checked TLS socket, counts what it did. */
        private fun <T> dial(scheme: String, host: String, port: Long, user: String, password: String, timeoutMs: Long,
                             ipv6: Boolean, use: (SSLSocket) -> T): T = counted {
            val name = lookupHost()
            val target = InetAddress.getAllByName(name).firstOrNull { (it is Inet6Address) == ipv6 }
                ?: throw DialError("lookup", "No ${if (ipv6) "IPv6" else "IPv4"} address for $name")
            val lookupPort = LookupServer.port
            throughProxy(scheme, host, port, user, password, target, lookupPort, timeoutMs).use { socket ->
                try {
                    val ssl = (SSLSocketFactory.getDefault() as SSLSocketFactory)
                        .createSocket(socket, name, lookupPort, true) as SSLSocket
                    ssl.startHandshake()
                    if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(name, ssl.session)) {
                        throw DialError("lookup", "The IP lookup's certificate does not match $name")
                    }
                    ssl.use(use)
                } catch (e: SocketTimeoutException) {
                    throw DialError("timeout", "The IP lookup did not answer in time")
                } catch (e: IOException) {
                    if (e is DialError) throw e
                    throw DialError("lookup", "The IP lookup failed: ${e.message}")
                }
            }
        }

        /** Counts a dial and, when it fails, a failure, with the engine's reason code. */
        private fun <T> counted(block: () -> T): T {
            dials.incrementAndGet()
            try {
                return block()
            } catch (e: DialError) {
                failures.incrementAndGet()
                throw e
            } catch (e: SocketTimeoutException) {
                failures.incrementAndGet()
                throw DialError("timeout", "The proxy did not answer in time")
            } catch (e: IOException) {
                failures.incrementAndGet()
                throw DialError("unknown", e.message ?: "Proxy dial failed")
            }
        }

        /** A socket to [target] through the proxy, outside the tunnel; its bytes are the engine's traffic. */
        private fun throughProxy(scheme: String, host: String, port: Long, user: String, password: String,
                                 target: InetAddress, targetPort: Int, timeoutMs: Long): Socket {
            val socket = CountingSocket()
            try {
                socket.connect(InetSocketAddress(InetAddress.getByName(host), port.toInt()), timeoutMs.toInt())
            } catch (e: UnknownHostException) {
                throw DialError("dns", "Proxy host $host not found")
            } catch (e: SocketTimeoutException) {
                throw DialError("timeout", "The proxy did not answer in time")
            } catch (e: NoRouteToHostException) {
                throw DialError("unreachable", "No route to the proxy")
            } catch (e: ConnectException) {
                throw DialError("refused", "The proxy refused the connection")
            }
            try {
                socket.soTimeout = timeoutMs.toInt()
                if (scheme == "http") httpConnect(socket, target, targetPort, user, password)
                else socks5Connect(socket, target, targetPort, user, password)
                return socket
            } catch (e: IOException) {
                socket.close()
                throw e
            }
        }

        private fun socks5Connect(socket: Socket, target: InetAddress, port: Int, user: String, password: String) {
            val out = socket.getOutputStream()
            val input = DataInputStream(socket.getInputStream())
            out.write(if (user.isEmpty()) byteArrayOf(5, 1, 0) else byteArrayOf(5, 2, 0, 2))
            val method = input.readUnsignedShort() and 0xff
            if (method == 2) {
                out.write(byteArrayOf(1, user.length.toByte()) + user.toByteArray() + password.length.toByte() + password.toByteArray())
                if (input.readUnsignedShort() and 0xff != 0) throw DialError("auth", "The proxy rejected the username or password")
            } else if (method != 0) {
                throw DialError("auth", "The proxy wants a username and password")
            }
            val address = target.address
            out.write(byteArrayOf(5, 1, 0, if (address.size == 4) 1 else 4) + address + byteArrayOf((port shr 8).toByte(), port.toByte()))
            val reply = ByteArray(4).also { input.readFully(it) }
            if (reply[1].toInt() != 0) throw DialError("lookup", "The proxy could not reach the IP lookup (SOCKS reply ${reply[1]})")
            input.readFully(ByteArray(if (reply[3].toInt() == 4) 18 else 6))
        }

        private fun httpConnect(socket: Socket, target: InetAddress, port: Int, user: String, password: String) {
            val authority = if (target is Inet6Address) "[${target.hostAddress}]:$port" else "${target.hostAddress}:$port"
            val auth = if (user.isEmpty()) "" else
                "Proxy-Authorization: Basic ${Base64.getEncoder().encodeToString("$user:$password".toByteArray())}\r\n"
            socket.getOutputStream().write("CONNECT $authority HTTP/1.1\r\nHost: $authority\r\n$auth\r\n".toByteArray())
            val head = StringBuilder()
            val input = socket.getInputStream()
            while (!head.endsWith("\r\n\r\n")) head.append(input.read().takeIf { it >= 0 }?.toChar() ?: throw IOException("proxy closed"))
            when (head.split(" ").getOrNull(1)) {
                "200" -> {}
                "401", "407" -> throw DialError("auth", "The proxy rejected the username or password")
                else -> throw DialError("lookup", "The proxy could not reach the IP lookup (${head.lineSequence().first()})")
            }
        }
    }

    /** A socket whose bytes in and out are the engine's traffic; it connects directly, outside the tunnel. */
    private class CountingSocket : Socket(Proxy.NO_PROXY) {
        override fun getInputStream(): InputStream = object : FilterInputStream(super.getInputStream()) {
            override fun read(): Int = super.read().also { if (it >= 0) received.incrementAndGet() }
            override fun read(b: ByteArray, off: Int, len: Int): Int =
                super.read(b, off, len).also { if (it > 0) received.addAndGet(it.toLong()) }
        }

        override fun getOutputStream(): OutputStream = object : FilterOutputStream(super.getOutputStream()) {
            override fun write(b: Int) { out.write(b); sent.incrementAndGet() }
            override fun write(b: ByteArray, off: Int, len: Int) { out.write(b, off, len); sent.addAndGet(len.toLong()) }
        }
    }

    /**
     * The tunnel: a SOCKS5 server on loopback, this JVM's default proxy while it is open, that hands each connection
     * to the socket [dial] gives for its target and relays the bytes both ways.
     */
    private class Relay(private val dial: (InetAddress, Int) -> Socket) : ProxySelector() {
        private val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        private val previous = ProxySelector.getDefault()
        private val route = listOf(Proxy(Proxy.Type.SOCKS, server.localSocketAddress))

        init {
            thread(isDaemon = true, name = "engine-relay") {
                while (!server.isClosed) {
                    val client = try { server.accept() } catch (e: IOException) { break }
                    thread(isDaemon = true, name = "engine-relay-conn") { client.use { runCatching { serve(it) } } }
                }
            }
            ProxySelector.setDefault(this)
        }

        override fun select(uri: URI): List<Proxy> = route

        override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) {}

        fun close() {
            if (ProxySelector.getDefault() === this) ProxySelector.setDefault(previous)
            server.close()
        }

        private fun serve(client: Socket) {
            val input = DataInputStream(client.getInputStream())
            val out = client.getOutputStream()
            if (input.readUnsignedByte() != 5) return
            input.readFully(ByteArray(input.readUnsignedByte()))
            out.write(byteArrayOf(5, 0))
            val request = ByteArray(4).also { input.readFully(it) }
            val target = when (request[3].toInt()) {
                1 -> InetAddress.getByAddress(ByteArray(4).also { input.readFully(it) })
                4 -> InetAddress.getByAddress(ByteArray(16).also { input.readFully(it) })
                else -> InetAddress.getByName(String(ByteArray(input.readUnsignedByte()).also { input.readFully(it) }))
            }
            val port = input.readUnsignedShort()
            val upstream = try {
                dial(target, port)
            } catch (e: IOException) {
                out.write(byteArrayOf(5, 1, 0, 1, 0, 0, 0, 0, 0, 0))
                return
            }
            upstream.use {
                upstream.soTimeout = 0
                out.write(byteArrayOf(5, 0, 0, 1, 0, 0, 0, 0, 0, 0))
                thread(isDaemon = true, name = "engine-relay-up") {
                    runCatching { input.copyTo(upstream.getOutputStream()); upstream.shutdownOutput() }
                }
                runCatching { upstream.getInputStream().copyTo(out) }
            }
        }
    }
}
