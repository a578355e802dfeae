// Stands in for the user's proxy server in runs: Debian's microsocks (SOCKS5) or tinyproxy (HTTP) started on a free
// loopback port, with a username and password when given; close() stops it.
package com.zaldedor.connect.host

import java.io.File
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ServerSocket
import java.net.Socket

class UserProxy private constructor(val port: Int, private val process: Process, private val config: File?) : AutoCloseable {
    override fun close() {
        process.destroy()
        process.waitFor()
        config?.delete()
    }

    companion object {
        /** microsocks on 127.0.0.1; with [user] it asks for that username and password. */
        fun socks5(user: String = "", password: String = ""): UserProxy {
            val port = freePort()
            val auth = if (user.isEmpty()) emptyList() else listOf("-u", user, "-P", password)
            return started(port, ProcessBuilder(listOf("microsocks", "-i", "127.0.0.1", "-p", "$port") + auth), null)
        }

        /** tinyproxy on 127.0.0.1; with [user] it asks for that username and password (Basic). */
        fun http(user: String = "", password: String = ""): UserProxy {
            val port = freePort()
            val config = File.createTempFile("tinyproxy", ".conf").apply {
                writeText("Port $port\nListen 127.0.0.1\nTimeout 30\nAllow 127.0.0.1\nLogLevel Critical\n" +
                    (if (user.isEmpty()) "" else "BasicAuth $user $password\n"))
            }
            return started(port, ProcessBuilder("tinyproxy", "-d", "-c", config.path), config)
        }

        private fun freePort() = ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }

        private fun started(port: Int, builder: ProcessBuilder, config: File?): UserProxy {
            val process = builder.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
            val deadline = System.currentTimeMillis() + 5_000
            while (true) {
                try {
                    Socket(Proxy.NO_PROXY).use { it.connect(InetSocketAddress("127.0.0.1", port), 200) }
                    return UserProxy(port, process, config)
                } catch (e: java.io.IOException) {
                    if (!process.isAlive || System.currentTimeMillis() > deadline) {
                        process.destroy()
                        error("proxy did not start: ${builder.command()}")
                    }
                    Thread.sleep(50)
                }
            }
        }
    }
}
