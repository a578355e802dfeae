// Stands in for the outside IP lookup service (HTTPS GET /ip.json) in runs: a small server on loopback answering with
// what it can compute, the caller's address. Its self-signed certificate (made with the JDK's keytool, valid for the
// lookup's host names) is trusted by this JVM once started, in runs only. The lookup's host names resolve to this
// machine through -Djdk.net.hosts.file (pom), and the app's fixed lookup address and port are pointed here through
// the system properties lookup.address / lookup.port.
package com.zaldedor.connect.host

import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyStore
import java.util.concurrent.Executors
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

object LookupServer {
    private val servers = mutableListOf<HttpsServer>()

    /** The HTTP status it answers with: 200 with the caller's address, or e.g. 503 (no body) for a service that is unwell. */
    @Volatile var status = 200

    /** The port it answers on (the same on 127.0.0.1 and ::1); 0 before the first start. */
    @Volatile var port = 0
        private set

    private val tls: SSLContext by lazy {
        val dir = File(System.getProperty("java.io.tmpdir"), "lookup-standin-${ProcessHandle.current().pid()}").apply { mkdirs(); deleteOnExit() }
        val file = File(dir, "lookup.p12").apply { delete(); deleteOnExit() }
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val exit = ProcessBuilder(keytool, "-genkeypair", "-keystore", file.path, "-storetype", "PKCS12", "-storepass", "standin",
            "-alias", "lookup", "-keyalg", "EC", "-validity", "2", "-dname", "CN=acme.example",
            "-ext", "SAN=dns:acme.example,dns:sampletunnel.example,ip:127.0.0.1")
            .redirectErrorStream(true).start().apply { inputStream.readAllBytes() }.waitFor()
        check(exit == 0) { "keytool failed" }
        val store = KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, "standin".toCharArray()) } }
        SSLContext.getInstance("TLS").apply {
            init(KeyManagerFactory.getInstance("PKIX").apply { init(store, "standin".toCharArray()) }.keyManagers,
                TrustManagerFactory.getInstance("PKIX").apply { init(store) }.trustManagers, null)
        }
    }

    /** Starts answering (again on the same port after [stop]) and makes this JVM trust it; returns the port. */
    @Synchronized fun start(): Int {
        if (servers.isNotEmpty()) return port
        SSLContext.setDefault(tls)
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.socketFactory)
        for (address in listOf("127.0.0.1", "::1")) {
            val server = try {
                HttpsServer.create(InetSocketAddress(InetAddress.getByName(address), port), 16)
            } catch (e: java.io.IOException) {
                if (address == "::1") continue else throw e
            }
            server.httpsConfigurator = HttpsConfigurator(tls)
            server.executor = Executors.newCachedThreadPool { Thread(it, "lookup-standin").apply { isDaemon = true } }
            server.createContext("/ip.json") { exchange ->
                val body = if (status != 200) ByteArray(0) else "{\"ip\":\"${exchange.remoteAddress.address.hostAddress}\"}".toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            server.start()
            port = server.address.port
            servers += server
        }
        System.setProperty("lookup.address", "127.0.0.1")
        System.setProperty("lookup.port", port.toString())
        return port
    }

    /** Stops answering: connections to its port are refused until the next [start]. */
    @Synchronized fun stop() {
        servers.forEach { it.stop(0) }
        servers.clear()
    }
}
