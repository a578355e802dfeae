/*
 * Measures the public IP address seen through the current connection and reports it as a pair
 * whose label depends on mode. Both paths take the start time first and request the same JSON
 * path. Each parses the reply with ProxyUtils.parseIpInfo and stamps the elapsed milliseconds as
 * latency. Failures become an IpResult with an error tag instead of an exception. The tag is
 * "timeout" for socket timeouts, "lookup" for a non-200 status or an empty ip, and "unknown" for
 * anything else.
 */
package unnamed

import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class ProxyIpLookup(
    private val reporter: LookupReporter,
    private val mode: Byte          // 0 = HTTPS lookup reported as "name", else socket lookup reported as "ip"
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Timing starts before connecting, so the latency includes connection and TLS setup as
        // well as the request.
        val start = System.currentTimeMillis()
        // Any nonzero byte selects the socket path.
        if (mode.toInt() == 0) {
            reporter.report(Pair("name", httpLookup(start)))
        } else {
            reporter.report(Pair("ip", socketLookup(start)))
        }
    }

    // Looks up the public IP over HTTPS with HttpURLConnection.
    private fun httpLookup(start: Long): IpResult {
        var conn: HttpURLConnection? = null
        return try {
            conn = URL("https://acme.example:${LookupEndpoint.port}/ip.json").openConnection() as HttpURLConnection
            conn.connectTimeout = 25000
            conn.readTimeout = 25000
            conn.setRequestProperty("User-Agent", "AcmeConnect/1.0.6")
            conn.setRequestProperty("Accept", "application/json")
            conn.setRequestProperty("Connection", "close")
            conn.useCaches = false
            // Reading responseCode sends the request and blocks, bounded by the two 25-second
            // timeouts.
            val code = conn.responseCode
            if (code != 200) {
                val error = "Your proxy is working, but Acme IP Lookup did not answer (HTTP $code). Tap Test to try again later."
                IpResult(message = error, error = "lookup")
            } else {
                val body = conn.inputStream.bufferedReader().use { it.readText() }
                val json = JSONObject(body)
                val info = ProxyUtils.parseIpInfo(json)
                val latency = System.currentTimeMillis() - start
                val result = info.copy(latencyMs = latency)
                // A 200 reply that parses but carries an empty ip is still reported as a lookup
                // error.
                if (result.ip.isNotEmpty()) result
                else IpResult(message = "Acme IP Lookup sent no IP address", error = "lookup")
            }
        } catch (e: SocketTimeoutException) {
            IpResult(message = ProxyUtils.userMessage("timeout"), error = "timeout")
        } catch (e: Exception) {
            IpResult(message = ProxyUtils.userMessage("unknown"), error = "unknown")
        } finally {
            // Runs on every outcome. conn stays null only if opening or casting the connection
            // threw.
            conn?.disconnect()
        }
    }

    // Connects to a fixed address and checks the TLS certificate against the lookup host name.
    private fun socketLookup(start: Long): IpResult {
        return try {
            Socket().use { socket ->
                socket.connect(InetSocketAddress(LookupEndpoint.address, LookupEndpoint.port), 25000)
                socket.soTimeout = 25000
                val factory = SSLSocketFactory.getDefault() as SSLSocketFactory
                // With autoClose true, closing the TLS socket also closes the plain one. The host
                // name given here is the one the session is set up for, while the TCP connection
                // already goes to LookupEndpoint.address.
                val ssl = factory.createSocket(socket, "acme.example", 443, true) as SSLSocket
                ssl.use { s ->
                    s.startHandshake()

                    val verifier = HttpsURLConnection.getDefaultHostnameVerifier()
                    // A raw SSLSocket does not check host names itself, so the default HTTPS
                    // verifier compares the session's certificate with the lookup host name.
                    if (!verifier.verify("acme.example", s.session)) {
                        // This return leaves socketLookup itself, because use is inline, and both
                        // use blocks close their sockets on the way out.
                        return IpResult(message = ProxyUtils.userMessage("unknown"), error = "unknown")
                    }

                    // Connection: close makes the server end the stream, so readText below can
                    // finish at end of input.
                    val req =
                        "GET /ip.json HTTP/1.1\r\n" +
                        "Host: acme.example\r\n" +
                        "User-Agent: AcmeConnect/1.0.6\r\n" +
                        "Accept: application/json\r\n" +
                        "Connection: close\r\n\r\n"
                    val os = s.outputStream
                    os.write(req.toByteArray(Charsets.UTF_8))
                    os.flush()

                    val raw = s.inputStream.bufferedReader().use { it.readText() }
                    val statusLine = raw.indexOf("\r\n")
                        .let { if (it == -1) raw else raw.substring(0, it) }
                    // For example, "HTTP/1.1 200 OK" splits into three parts and gives 200. A
                    // missing or non-numeric second part gives 0, which is reported as HTTP 0.
                    val code = statusLine.split(" ").getOrNull(1)?.toIntOrNull() ?: 0
                    if (code != 200) {
                        return IpResult(message =
                            "Your proxy is working, but Acme IP Lookup did not answer (HTTP $code). Tap Test to try again later.",
                            error = "lookup")
                    }

                    // The body starts after the first blank line. If none exists, substringAfter
                    // returns the whole response.
                    val body = raw.substringAfter("\r\n\r\n")
                    val first = body.indexOf('{')
                    val last = body.lastIndexOf('}')
                    // Keeps only the outermost braces, which drops any framing text around the
                    // JSON. With no braces this yields an empty string, JSONObject rejects it, and
                    // the result is "unknown".
                    val jsonText = body.substring(if (first < 0) 0 else first, last + 1)

                    val json = JSONObject(jsonText)
                    val info = ProxyUtils.parseIpInfo(json)
                    val latency = System.currentTimeMillis() - start
                    val parsed = info.copy(latencyMs = latency)
                    if (parsed.ip.isNotEmpty()) parsed
                    else IpResult(message = "Acme IP Lookup sent no IP address", error = "lookup")
                }
            }
        } catch (e: SocketTimeoutException) {
            IpResult(message = ProxyUtils.userMessage("timeout"), error = "timeout")
        } catch (e: Exception) {
            IpResult(message = ProxyUtils.userMessage("unknown"), error = "unknown")
        }
    }
}

/** The lookup service's fixed address and port: a setting (system properties) that runs point at this machine. */
internal object LookupEndpoint {
    /**
     * Both values are read from system properties on every access, not cached.
     */
    val address: String get() = System.getProperty("lookup.address", "203.0.113.10")
    val port: Int get() = Integer.getInteger("lookup.port", 443)
}
