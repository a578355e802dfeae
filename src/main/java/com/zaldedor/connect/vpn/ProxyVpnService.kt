/*
 * Runs the VPN tunnel as a foreground service: it establishes the tun interface, hands its file
 * descriptor to the Jpcore engine, and keeps an endless monitor coroutine checking that traffic
 * really flows through the configured proxy. onStartCommand and startVpn launch runMonitorLoop,
 * which picks the best network from capabilitiesByNetwork, restarts the engine through connectVia
 * when the network changes or checks keep failing, and sleeps in awaitSignal until a timeout or a
 * "user" or "net" signal arrives on recheckChannel. Every state change is pushed to
 * ConnectionStatus, the ongoing notification and the quick settings tile. stopVpn, onRevoke and
 * onDestroy tear the same pieces down.
 */
package com.zaldedor.connect.vpn

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.VpnService
import android.os.Build
import android.service.quicksettings.TileService
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat

import com.zaldedor.connect.R
import com.zaldedor.connect.engine.jpcore.Jpcore
import com.zaldedor.connect.engine.jpcore.Protector
import com.zaldedor.connect.ui.MainActivity

import java.net.Inet4Address
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

import unnamed.AppScope
import unnamed.CheckingState
import unnamed.ConnectedState
import unnamed.ConnectingState
import unnamed.ConnectionStatus
import unnamed.DisconnectedState
import unnamed.ErrorState
import unnamed.ExitCheck
import unnamed.FailedState
import unnamed.IpResult
import unnamed.ProfileStore
import unnamed.ReconnectingState
import unnamed.SettingsState
import unnamed.SplitMode
import unnamed.VpnNetworkCallback
import unnamed.WaitingForNetworkState
import unnamed.ProxyUtils.Companion.userMessage as failureMessage
import unnamed.VpnStatsWorker

class ProxyVpnService : VpnService() {

    /**
     * SupervisorJob keeps a failure in one child, such as the traffic collector, from cancelling
     * the monitor loop; onDestroy cancels the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Conflated, so a burst of signals collapses into the latest one; values sent here are "user"
     * for explicit rechecks and "net" for network changes.
     */
    internal val recheckChannel = Channel<String>(Channel.CONFLATED)

    /**
     * Gate for every loop and early return; stopVpn clears it, and connectVia re-reads it after
     * the blocking DNS lookup so that nothing is started after a stop.
     */
    @Volatile private var running = false
    /**
     * True once Jpcore has been started, either with the real proxy or with the startEngine
     * placeholder.
     */
    private var engineStarted = false
    private var monitorJob: Job? = null
    private var trafficJob: Job? = null
    private var connectedAt = 0L
    /**
     * Network the running engine was started on; null while the placeholder engine runs or before
     * the first start.
     */
    private var boundNetwork: Network? = null
    /**
     * Sent and received byte counts gathered from earlier engine runs; connectVia adds the
     * engine's counters to it just before each restart.
     */
    internal var trafficTotals = Pair(0L, 0L)

    private val connectivityManager by lazy {
        getSystemService(ConnectivityManager::class.java)!!
    }

    /**
     * Last best network seen by onNetworkChanged, used only to skip repeated notifications for the
     * same network.
     */
    @Volatile private var lastNetwork: Network? = null
    /**
     * Proxy address from the last successful lookup, reused when connectVia is called without a
     * network.
     */
    @Volatile private var resolvedHost: String? = null
    /**
     * IPv6 state: "off" when disabled in settings, "" when not yet probed, "yes" or "no" after
     * probeIpv6; only "yes" turns IPv6 on in Jpcore.start.
     */
    @Volatile private var ipv6Setting: String = ""

    /**
     * Read by bestNetwork and onNetworkChanged, and cleared in unregisterCallback.
     */
    val capabilitiesByNetwork = ConcurrentHashMap<Network, NetworkCapabilities>()
    private var networkCallback: VpnNetworkCallback? = null

    /**
     * Bridges the engine's socket descriptors to VpnService.protect, so those sockets bypass the
     * tunnel instead of looping back into it.
     */
    private val protector = object : Protector {
        override fun protect(fd: Long): Boolean = this@ProxyVpnService.protect(fd.toInt())
    }

    /**
     * A null intent or an unknown action, such as a sticky restart by the system, falls through to
     * startVpn.
     */
    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        val action = intent?.action

        when (action) {
            AppScope.ACTION_DISCONNECT -> {
                stopVpn()
                return START_NOT_STICKY
            }
            // A recheck while stopped starts the service instead, so the tile or UI can use one
            // action for both cases.
            AppScope.ACTION_RECHECK -> {
                if (running) {
                    recheckChannel.trySend("user")
                } else {
                    startVpn()
                }
                return START_STICKY
            }
            else -> {}
        }
        startVpn()
        return START_STICKY
    }

    /**
     * startForeground runs before the early-return check, so every start command promotes the
     * service to the foreground even when the loop is already running.
     */
    private fun startVpn() {
        val title = getString(R.string.app_name)
        ServiceCompat.startForeground(
            this,
            1,
            buildNotification(title, "Connecting…"),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            } else {
                0
            },
        )

        // Already monitoring: only ask the loop for an immediate recheck instead of launching a
        // second loop.
        if (running && monitorJob?.isActive == true) {
            recheckChannel.trySend("user")
            return
        }
        running = true
        // The "wanted" flag records that the user wants the VPN on; stopVpn writes false.
        getSharedPreferences("jp_service", Context.MODE_PRIVATE).edit().putBoolean("wanted", true).apply()
        ConnectionStatus.update(ConnectingState)
        ConnectionStatus.mutableExitInfo.value = null
        connectedAt = 0L
        trafficTotals = Pair(0L, 0L)
        updateQuickTile()

        // The callback is registered once per run and removed in unregisterCallback; a
        // registration failure is ignored, which leaves capabilitiesByNetwork empty and the loop
        // waiting for a network.
        if (networkCallback == null) {
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                .build()

            val callback = VpnNetworkCallback(this)
            networkCallback = callback
            try {
                connectivityManager.registerNetworkCallback(request, callback)
            } catch (_: Throwable) {}
        }
        // Any earlier loop is cancelled before a new one is launched, so only one monitor runs at
        // a time.
        monitorJob?.cancel()
        monitorJob = scope.launch { runMonitorLoop() }
    }

    /**
     * Each pass picks a network, restarts the engine if needed, checks the proxy, and then waits.
     * userAsked starts true, so the first check shows CheckingState; later ones run quietly unless
     * a "user" signal woke the loop. The restart flag forces a new engine on the pass after the
     * second consecutive failed check, or after a user recheck during failures.
     */
    internal suspend fun runMonitorLoop() {
        val label = { ProfileStore.getInstance(this).activeProfile()?.host ?: "" }
        var failureStreak = 0
        var failingSince = 0L
        var restart = false
        var userAsked = true
        while (scope.isActive && running) {
            val network = bestNetwork()
            // No usable network: the placeholder engine is brought up once so the tunnel exists,
            // then the loop blocks with no timeout until a signal arrives.
            if (network == null) {
                if (!engineStarted) connectVia(null)
                if (!running) return
                val name = label()
                if (ConnectionStatus.status.value !is WaitingForNetworkState) {
                    ConnectionStatus.update(WaitingForNetworkState(name))
                    notifyStatus(
                        "Waiting for network… · $name",
                        "Will reconnect automatically. Nothing is sent outside the proxy.",
                    )
                    updateQuickTile()
                }
                failureStreak = 0
                failingSince = 0L
                awaitSignal(0)
                continue
            }
            // A network switch from a connected state shows Reconnecting only if the switch was
            // not asked for by the user.
            if (!engineStarted || network != boundNetwork || restart) {
                val newNetwork = network != boundNetwork
                log("engine restart (newNet=$newNetwork restart=$restart)")
                if (newNetwork && boundNetwork != null && !userAsked &&
                    ConnectionStatus.status.value is ConnectedState
                ) {
                    ConnectionStatus.update(ReconnectingState(label()))
                    notifyStatus(
                        "Reconnecting… · ${label()}",
                        "Your traffic stays protected while the app reconnects.",
                    )
                    updateQuickTile()
                }
                // A false result here is usually a failed DNS lookup of the proxy host, reported
                // as "dns".
                if (!connectVia(network)) {
                    if (!running) return
                    failureStreak++
                    if (failingSince == 0L) failingSince = System.currentTimeMillis()
                    restart = false
                    handleFailure(label(), failureStreak, failingSince, "dns")
                    // The delay grows with the streak and is clamped to the last entry: streak 1
                    // waits 1000 ms, streak 3 waits 5000 ms, and streak 9 uses index 4, 30000 ms.
                    userAsked = awaitSignal(RETRY_DELAYS[(failureStreak - 1).coerceIn(0, RETRY_DELAYS.lastIndex)]) == "user"
                    continue
                }
                restart = false
            }

            if (userAsked) {
                ConnectionStatus.update(CheckingState(label()))
                notifyStatus("Checking the proxy…", label())
                updateQuickTile()
            }
            val checkStartedAt = System.currentTimeMillis()
            val result = checkProxy()
            // A failed exit IP lookup alone still counts as a working proxy.
            val passed = result.isOk() || result.error == "lookup"
            val outcome = if (passed) "ok" else "fail:" + result.error
            log("check $outcome ${System.currentTimeMillis() - checkStartedAt}ms fails=$failureStreak")
            if (!running) return

            if (!passed) {
                failureStreak++
                if (failingSince == 0L) failingSince = System.currentTimeMillis()
                // Only the second consecutive failure forces an engine restart; later failures
                // rely on the retry loop unless a user recheck sets restart again.
                if (failureStreak == 2) restart = true
                // While no network is available the loop continues without waiting and lands in
                // the no-network branch, which blocks on the channel.
                if (bestNetwork() != null) {
                    handleFailure(label(), failureStreak, failingSince, result.error)
                    userAsked = awaitSignal(RETRY_DELAYS[(failureStreak - 1).coerceIn(0, RETRY_DELAYS.lastIndex)]) == "user"
                    if (userAsked) restart = true
                }
                continue
            }

            // connectedAt is kept across quiet rechecks and reset only in startVpn, so the
            // connected-since time shown survives periodic checks.
            if (connectedAt == 0L) connectedAt = System.currentTimeMillis()
            ConnectionStatus.update(ConnectedState(label(), connectedAt))
            ConnectionStatus.mutableExitInfo.value = result.copy(ipv6 = ipv6Setting)
            notifyStatus(
                "Connected · ${label()}",
                if (result.isOk()) {
                    "Exit ${result.ip} · ${result.location()}"
                } else {
                    "Connected (exit IP lookup unavailable)"
                },
            )
            updateQuickTile()
            // IPv6 is probed after a user recheck or while its state is still unknown, never when
            // settings turned it off.
            if (ipv6Setting != "off" && (userAsked || ipv6Setting == "")) {
                probeIpv6()
            }
            failureStreak = 0
            failingSince = 0L
            // A healthy connection is rechecked every 180 seconds, or sooner on any signal.
            userAsked = awaitSignal(180_000L) == "user"
        }
    }

    /** Waits for a recheck signal; a zero timeout waits without limit. */
    private suspend fun awaitSignal(timeoutMs: Long): String {
        // withTimeoutOrNull gives null on timeout, which is returned as "", so callers see neither
        // "user" nor "net".
        val raw =
            if (timeoutMs > 0) withTimeoutOrNull(timeoutMs) { recheckChannel.receive() }
            else recheckChannel.receive()
        // A network change is followed by a short pause so the new network can settle before the
        // engine is restarted or checked.
        if (raw == "net") delay(1_500)
        return raw ?: ""
    }

    /**
     * Runs two exit checks in parallel and returns the first one that succeeds; the channel holds
     * two results, so the slower sender never blocks.
     */
    private suspend fun checkProxy(): IpResult {
        val results = Channel<Pair<String, IpResult>>(2)
        scope.launch(Dispatchers.IO) { results.send(ExitCheck.throughTunnel()) }
        scope.launch(Dispatchers.IO) { results.send(ExitCheck.lookupExitIp()) }

        // The first-way string in each pair names the check method and is only logged.
        val (firstWay, first) = results.receive()
        if (first.isOk()) {
            log("check via $firstWay")
            return first
        }
        val (secondWay, second) = results.receive()
        // First is known to have failed here. Second wins when it succeeded, or when it failed
        // only with "lookup" while first failed otherwise; e.g. first "timeout", second "lookup"
        // gives second, which runMonitorLoop counts as passed. In every other case first is kept.
        val best =
            if (!second.isOk() && (first.isOk() || first.error == "lookup" || !second.isOk() && second.error != "lookup")) first else second
        val bestWay = if (best === second) secondWay else firstWay

        // An empty error means success and is logged as "ok".
        val firstReason = first.error.ifEmpty { "ok" }
        val secondReason = second.error.ifEmpty { "ok" }

        log(
            "check via $bestWay (" +
                "$firstWay=$firstReason, " +
                "$secondWay=$secondReason" +
                ")",
        )
        return best
    }

    /**
     * The probe result also reaches the running engine through Jpcore.setIPv6 and updates the exit
     * info shown in the UI.
     */
    private suspend fun probeIpv6() {
        val supported = withContext(Dispatchers.IO) { ExitCheck.ipv6Available() }
        Jpcore.setIPv6(supported)
        ipv6Setting = if (supported) "yes" else "no"
        val current = ConnectionStatus.exitInfo.value
        if (current != null) {
            ConnectionStatus.mutableExitInfo.value = current.copy(ipv6 = ipv6Setting)
        }
    }

    /**
     * Picks how loudly to report a failure from the streak length and how long failures have
     * lasted.
     */
    private suspend fun handleFailure(
        label: String,
        failureStreak: Int,
        failingSince: Long,
        reason: String,
    ) {
        // Failure is declared only after at least three failures spread over at least 60 seconds;
        // e.g. a third failure 40 seconds after the first still only reports Reconnecting.
        val givingUp = failureStreak >= 3 && System.currentTimeMillis() - failingSince >= 60_000L
        // One or two failures while connected are retried silently so the UI does not flicker.
        if (!givingUp && failureStreak < 3 && ConnectionStatus.status.value is ConnectedState) {
            log("quiet retry (fails=$failureStreak)")
            return
        }
        // An existing FailedState is left on screen rather than replaced by Reconnecting.
        if (!givingUp) {
            if (ConnectionStatus.status.value !is FailedState) {
                ConnectionStatus.update(ReconnectingState(label))
                notifyStatus(
                    "Reconnecting… · $label",
                    "Your traffic stays protected while the app reconnects.",
                )
                updateQuickTile()
            }
            return
        }

        // A lookup outside the tunnel tells whether the network itself works: a successful direct
        // lookup puts the blame on the tunnel, a failed one gives its own error, and a null result
        // falls back to the reason passed in.
        val direct = withContext(Dispatchers.IO) { ExitCheck.directLookup() }
        val cause = when {
            direct == null -> reason.ifEmpty { "unknown" }
            direct.isOk() -> "tunnel"
            else -> direct.error.ifEmpty { "unknown" }
        }
        val message = if (cause == "tunnel") {
            "The proxy answers, but traffic through it is failing or very slow right now."
        } else {
            failureMessage(cause)
        }
        ConnectionStatus.mutableExitInfo.value = null
        ConnectionStatus.update(FailedState(label, message, cause))
        notifyStatus("Proxy not working · $label", "Retrying automatically. $message")
        updateQuickTile()
    }

    /**
     * Returns true once the engine runs against the real proxy. IllegalStateException covers setup
     * errors that retrying cannot solve (no profile, bad host or port, no VPN permission) and
     * stops the whole service; any other exception only returns false so the loop retries.
     */
    private fun connectVia(network: Network?): Boolean {
        return try {
            val store = ProfileStore.getInstance(this)
            val profile =
                store.activeProfile() ?: throw IllegalStateException("Add a proxy profile first")
            if (profile.host.isBlank() || profile.port !in 1..65535) {
                throw IllegalStateException("Profile is missing host or port")
            }

            val settings = store.settings.value
            // The proxy host is resolved through the chosen network itself, and the first IPv4
            // address is preferred; the first address of any kind is used when there is none.
            val host = if (network != null) {
                val addresses = try {
                    network.getAllByName(profile.host).toList()
                } catch (cause: Throwable) {
                    null
                }
                // stopVpn may have run during the lookup; nothing is started after it.
                if (!running) return false
                // When the lookup fails, the placeholder engine keeps the tunnel up if nothing is
                // running yet, and false reports the failure.
                if (addresses == null) {
                    if (!engineStarted) startEngine(settings)
                    return false
                }
                (addresses.firstOrNull { it is Inet4Address } ?: addresses.first()).hostAddress
            } else {
                // With no network, the last resolved address is reused; without one, only the
                // placeholder engine is started and its result is returned.
                resolvedHost ?: return startEngine(settings)
            }

            resolvedHost = host

            // establish returns null when VPN consent has not been granted, which goes to the
            // stopping error path.
            val tun = createVpnBuilder(settings)
                .establish() ?: throw IllegalStateException("VPN permission not granted")

            // Counters are read from the engine before it is stopped, so the bytes from this run
            // are kept in trafficTotals across restarts.
            val (sent, received) = Jpcore.stats().parseTraffic()
            if (engineStarted) trafficTotals = Pair(
                (trafficTotals.first + sent),
                (trafficTotals.second + received),
            )

            Jpcore.stop()
            Jpcore.setRemoteDNS(settings.remoteDns)
            // Turning IPv6 off in settings forces "off"; turning it back on resets the state to
            // unknown so the next check probes again.
            if (!settings.ipv6) {
                ipv6Setting = "off"
            } else if (ipv6Setting == "off") {
                ipv6Setting = ""
            }
            Jpcore.start(
                tun.detachFd().toLong(),
                profile.protocol.scheme,
                host,
                profile.port.toLong(),
                profile.username,
                profile.password,
                1500,
                "172.19.0.2",
                settings.dnsServer,
                ipv6Setting == "yes",
                settings.allowUdp,
                "error",
                protector,
            )
            // Points the VPN's underlying network at the one used for the lookup, or clears it
            // when there is none.
            setUnderlyingNetworks(network?.let { arrayOf(it) })
            engineStarted = true
            boundNetwork = network
            trafficJob?.cancel()
            trafficJob = scope.launch { VpnStatsWorker().collectStats(this, this@ProxyVpnService) }
            true
        } catch (cause: IllegalStateException) {
            log("connect failed: ${cause.javaClass.simpleName}")
            running = false
            Jpcore.stop()
            ConnectionStatus.update(ErrorState(cause.message ?: "Connection failed"))
            trafficJob?.cancel()
            unregisterCallback()
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
            updateQuickTile()
            false
        } catch (cause: Exception) {
            log("engine start failed: ${cause.javaClass.simpleName}")
            false
        }
    }

    /** Brings the tunnel up with a placeholder upstream so nothing leaks while no proxy is usable. */
    private fun startEngine(settings: SettingsState): Boolean {
        // Never replaces a running engine, whether placeholder or real.
        if (engineStarted) return true
        val tun = createVpnBuilder(settings)
            .establish() ?: return false
        Jpcore.setRemoteDNS(settings.remoteDns)
        // The placeholder start passes no credentials and turns IPv6 and UDP off.
        Jpcore.start(
            tun.detachFd().toLong(),
            "socks5",
            "192.0.2.1",
            9,
            "",
            "",
            1500,
            "172.19.0.2",
            settings.dnsServer,
            false,
            false,
            "error",
            protector,
        )
        engineStarted = true
        boundNetwork = null
        trafficJob?.cancel()
        trafficJob = scope.launch { VpnStatsWorker().collectStats(this, this@ProxyVpnService) }
        return true
    }

    private suspend fun trackTraffic() {
        while (scope.isActive) {
            val (sent, received) = Jpcore.stats().parseTraffic()
            ConnectionStatus.traffic.value = Pair(trafficTotals.first + sent, trafficTotals.second + received)
            delay(1_000)
        }
    }

    /**
     * The tunnel gets a /30 IPv4 and a /126 IPv6 address with default routes for both families, so
     * all traffic enters it; its DNS server matches the address given to Jpcore.start.
     */
    private fun createVpnBuilder(settings: SettingsState): Builder {
        val builder = Builder()
            .setSession(getString(R.string.app_name))
            .setMtu(1500)
            .addAddress("172.19.0.1", 30)
            .addRoute("0.0.0.0", 0)
            .addAddress("fdfe:dcba:9876::1", 126)
            .addRoute("::", 0)
            .addDnsServer("172.19.0.2")
            .setConfigureIntent(
                PendingIntent.getActivity(
                    this,
                    0,
                    Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                    PendingIntent.FLAG_IMMUTABLE,
                ),
            )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            builder.setMetered(false)
        }

        val mode = settings.splitMode
        val apps = settings.apps
        when (mode) {
            SplitMode.ALL -> {}
            SplitMode.ONLY_LISTED -> {
                // The app's own package is added to the allowed list, so its traffic always goes
                // through the tunnel; runCatching skips packages that are not installed.
                for (pkg in (apps + packageName).toSet()) {
                    runCatching { builder.addAllowedApplication(pkg) }
                }
            }
            SplitMode.EXCEPT_LISTED -> {
                // The app's own package is never excluded, so its traffic stays inside the tunnel
                // in this mode as well.
                for (pkg in apps.filter { it != packageName }) {
                    runCatching { builder.addDisallowedApplication(pkg) }
                }
            }
        }
        return builder
    }

    /**
     * Asks the system to refresh the tile, and ignores any error from the request.
     */
    private fun updateQuickTile() {
        runCatching {
            TileService.requestListeningState(
                this,
                ComponentName(this, ConnectTileService::class.java),
            )
        }
    }

    /**
     * Also clears the cached capabilities and lastNetwork, so a later start begins with no known
     * networks.
     */
    private fun unregisterCallback() {
        networkCallback?.let {
            runCatching { connectivityManager.unregisterNetworkCallback(it) }
        }
        networkCallback = null
        capabilitiesByNetwork.clear()
        lastNetwork = null
    }

    /**
     * Highest score wins among networks with internet capability: validated adds 2 and Wi-Fi or
     * Ethernet adds 1, so validated cellular (2) beats unvalidated Wi-Fi (1); on a tie maxByOrNull
     * keeps the first in iteration order.
     */
    private fun bestNetwork(): Network? =
        capabilitiesByNetwork.entries
            .filter { (_, caps) -> caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
            .maxByOrNull { (_, caps) -> score(caps) }?.key

    /**
     * Reacts only when the best network actually changes: it logs a short description, updates the
     * underlying network and sends "net" to the monitor loop.
     */
    fun onNetworkChanged() {
        val network = bestNetwork()
        // Repeated calls with the same best network return here, so the loop is not woken for
        // capability changes that leave the choice unchanged.
        if (network == lastNetwork) return
        lastNetwork = network
        val description = if (network == null) {
            "none"
        } else {
            val caps = capabilitiesByNetwork[network]
            if (caps == null) {
                "net"
            } else {
                (if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    "wifi"
                } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    "mobile"
                } else {
                    "other"
                }) + (if (caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) "+validated" else "")
            }
        }
        log("network: $description")
        if (running) {
            try {
                setUnderlyingNetworks(if (network != null) arrayOf(network) else null)
            } catch (_: Throwable) {}
            recheckChannel.trySend("net")
        }
    }

    override fun onRevoke() {
        stopVpn()
    }

    /**
     * Clears running before cancelling anything, so code still running in the loop sees the stop
     * at its next check and returns.
     */
    private fun stopVpn() {
        running = false
        getSharedPreferences("jp_service", Context.MODE_PRIVATE).edit().putBoolean("wanted", false).apply()
        monitorJob?.cancel()
        trafficJob?.cancel()
        unregisterCallback()
        Jpcore.stop()
        engineStarted = false
        ConnectionStatus.update(DisconnectedState)
        ConnectionStatus.mutableExitInfo.value = null
        trafficJob?.cancel()
        unregisterCallback()
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
        updateQuickTile()
    }

    /**
     * An ErrorState is left in place so the user can still read the reason after the service
     * stops.
     */
    override fun onDestroy() {
        Jpcore.stop()
        engineStarted = false
        unregisterCallback()
        if (ConnectionStatus.status.value !is ErrorState) {
            ConnectionStatus.update(DisconnectedState)
        }
        scope.cancel()
        updateQuickTile()
        super.onDestroy()
    }

    /**
     * The channel is created lazily on Android O and later; notification id 1 is shared with
     * startForeground, so each status update replaces the foreground notification.
     */
    private fun buildNotification(
        title: String,
        text: String?,
    ): Notification {
        val notificationManager = getSystemService(NotificationManager::class.java)!!
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            notificationManager.getNotificationChannel(CHANNEL_ID) == null
        ) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    getString(R.string.notif_channel),
                    NotificationManager.IMPORTANCE_LOW,
                ),
            )
        }

        // Request codes 1 and 0 keep the disconnect and open intents from replacing each other.
        val disconnect = PendingIntent.getService(
            this,
            1,
            Intent(this, ProxyVpnService::class.java).setAction(AppScope.ACTION_DISCONNECT),
            PendingIntent.FLAG_IMMUTABLE,
        )
        val open = PendingIntent.getActivity(
            this,
            0,
            Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
            PendingIntent.FLAG_IMMUTABLE,
        )
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_shield)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(open)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .addAction(0, "Disconnect", disconnect)
            .setColor(getColor(R.color.jp_navy))
            .build()
    }

    /**
     * Replaces the foreground notification in place, using id 1 from startForeground.
     */
    private fun notifyStatus(
        title: String,
        text: String,
    ) {
        getSystemService(NotificationManager::class.java)!!.notify(
            1,
            buildNotification(title, text),
        )
    }

    companion object {

        private const val CHANNEL_ID = "vpn_status"

        /** Wait before the next retry, indexed by the failure streak. */
        internal val RETRY_DELAYS = longArrayOf(1000L, 2000L, 5000L, 10000L, 30000L)

        /** Prefers validated networks, then Wi-Fi or Ethernet. */
        private fun score(caps: NetworkCapabilities) =
            (if (caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) 2 else 0) +
                (if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                ) 1 else 0)

        /**
         * Parses "sent,received" counters from the engine; a missing or non-numeric field counts
         * as 0, so "1200,345" gives (1200, 345) and "abc" gives (0, 0).
         */
        private fun String.parseTraffic() =
            split(",").let { fields ->
                val tx = fields.getOrNull(0)?.toLongOrNull() ?: 0L
                val rx = fields.getOrNull(1)?.toLongOrNull() ?: 0L
                Pair(tx, rx)
            }

        /**
         * Exposes the private parser to other code in the module.
         */
        internal fun parseCounters(stats: String) = stats.parseTraffic()

        /**
         * All messages use warning level under one tag.
         */
        private fun log(msg: String) = Log.w("JPConnect", msg)
    }
}
