// Stands in for the native engine behind Jpcore's natives (the Go tunnel engine, not rebuilt here), bound for the
// tests and the start through robolectric.properties `shadows=`. It keeps the state its calls imply and moves no
// tunnel traffic: stats and dialCounters count only its own dials through the user's proxy since start. Its proxy
// test and IPv6 probe really go through the given SOCKS5 or HTTP proxy, with its credentials, to the IP lookup
// service (Jpcore.IPLookupURL's host on LookupServer's port), and answer in the engine's TestResult JSON form.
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
import java.net.Socket
import java.net.SocketTimeoutException
import java.net.URI
import java.net.UnknownHostException
import java.util.Base64
import java.util.concurrent.atomic.AtomicLong
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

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

        @JvmStatic @Implementation
        fun start(fd: Long, scheme: String, host: String, port: Long, user: String, password: String, mtu: Long,
                  fakeDns: String, dnsServer: String, ipv6On: Boolean, udp: Boolean, logLevel: String, protector: Protector) {
            listOf(sent, received, dials, failures).forEach { it.set(0) }
            tunFd = fd
            proxy = "$scheme://$host:$port"
            ipv6 = ipv6On
            running = true
        }

        @JvmStatic @Implementation
        fun stop() {
            running = false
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
                             ipv6: Boolean, use: (SSLSocket) -> T): T {
            dials.incrementAndGet()
            try {
                val name = lookupHost()
                val target = InetAddress.getAllByName(name).firstOrNull { (it is Inet6Address) == ipv6 }
                    ?: throw DialError("lookup", "No ${if (ipv6) "IPv6" else "IPv4"} address for $name")
                val lookupPort = LookupServer.port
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
                socket.soTimeout = timeoutMs.toInt()
                socket.use {
                    if (scheme == "http") httpConnect(socket, target, lookupPort, user, password)
                    else socks5Connect(socket, target, lookupPort, user, password)
                    try {
                        val ssl = (SSLSocketFactory.getDefault() as SSLSocketFactory)
                            .createSocket(socket, name, lookupPort, true) as SSLSocket
                        ssl.startHandshake()
                        if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(name, ssl.session)) {
                            throw DialError("lookup", "The IP lookup's certificate does not match $name")
                        }
                        return ssl.use(use)
                    } catch (e: SocketTimeoutException) {
                        throw DialError("timeout", "The IP lookup did not answer in time")
                    } catch (e: IOException) {
                        if (e is DialError) throw e
                        throw DialError("lookup", "The IP lookup failed: ${e.message}")
                    }
                }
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

    /** A socket whose bytes in and out are the engine's traffic. */
    private class CountingSocket : Socket() {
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
}
