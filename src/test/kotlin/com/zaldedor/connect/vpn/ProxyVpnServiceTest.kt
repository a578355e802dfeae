/*
 * Tests ProxyVpnService, started through a Robolectric controller, against a local SOCKS5 proxy
 * that needs credentials and a local lookup server. Each test starts from freshApp(). A recorder
 * collects every ConnectionStatus state into seen, so tests can check states that were passed
 * through as well as the current one. start() creates the service controller once and delivers
 * each action to it, like repeated startService calls, and tests then poll until the status and
 * notification title agree. HeldLookupNetwork blocks the proxy host lookup, so a disconnect can
 * arrive in the middle of a connect.
 */
package com.zaldedor.connect.vpn

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Network
import android.net.NetworkCapabilities
import com.zaldedor.connect.host.DeviceNetworks
import com.zaldedor.connect.host.ShadowJpcore
import com.zaldedor.connect.host.LookupServer
import com.zaldedor.connect.host.UserProxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowVpnService
import unnamed.CheckingState
import unnamed.ConnectedState
import unnamed.ConnectionStatus
import unnamed.DisconnectedState
import unnamed.ErrorState
import unnamed.ExitCheck
import unnamed.FailedState
import unnamed.ProxyUtils
import unnamed.ReconnectingState
import unnamed.VpnState
import unnamed.WaitingForNetworkState
import java.net.InetAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The device's name lookup for the proxy host, held until the test releases it. */
@Implements(Network::class)
class HeldLookupNetwork : ShadowNetwork() {
    /**
     * Single-use latches shared by every instance of the shadow; once counted down, they stay
     * open.
     */
    companion object {
        val entered = CountDownLatch(1)
        val release = CountDownLatch(1)
    }

    /**
     * Stands in for Network.getAllByName: it signals entered, blocks until the test releases it,
     * then does the real lookup.
     */
    @Implementation fun getAllByName(host: String): Array<InetAddress> {
        entered.countDown()
        release.await()
        return InetAddress.getAllByName(host)
    }
}

@RunWith(RobolectricTestRunner::class)
class ProxyVpnServiceTest {
    private lateinit var proxy: UserProxy
    private var service: ServiceController<ProxyVpnService>? = null
    /**
     * Written by the collector and read by the test thread, which is why the list is synchronized.
     */
    private val seen = java.util.Collections.synchronizedList(mutableListOf<VpnState>())
    /**
     * Unconfined runs the collector at once inside launch, so it is listening before the test
     * starts the service.
     */
    private val recorder = CoroutineScope(Dispatchers.Unconfined)

    @Before fun setUp() {
        freshApp()
        LookupServer.start()
        ShadowVpnService.setPrepareResult(null)
        proxy = UserProxy.socks5("u", "p")
        recorder.launch { ConnectionStatus.status.collect { seen += it } }
    }

    @After fun tearDown() {
        // The collector is stopped first, so teardown's states are not recorded.
        recorder.cancel()
        service?.destroy()
        DeviceNetworks.lose()
        proxy.close()
        // Tests change the server's status, so it is set back to 200 for the next test.
        LookupServer.status = 200
        LookupServer.start()
        ShadowVpnService.reset()
    }

    private val status get() = ConnectionStatus.status.value

    private fun start(action: String? = null): ProxyVpnService {
        // One controller per test: the first call creates the service, and later calls send more
        // intents to it.
        val controller = service ?: Robolectric.buildService(ProxyVpnService::class.java).create().also { service = it }
        // A null action is the plain connect start; the start id is always 1.
        controller.withIntent(Intent(app, ProxyVpnService::class.java).setAction(action)).startCommand(0, 1)
        return controller.get()
    }

    /**
     * Reads the service's notification by id 1, which is null when none is posted.
     */
    private fun notification(): Notification? = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1)

    private fun title() = notification()?.extras?.getCharSequence(Notification.EXTRA_TITLE)?.toString()

    private fun connected() {
        saveProfile(proxy)
        DeviceNetworks.wifi()
        start()
        // Waits until both the status and the notification title say connected.
        waitFor("Connected") { status is ConnectedState && title()?.startsWith("Connected") == true }
    }

    @Test fun connectsWithExitIpNotificationAndTraffic() {
        connected()
        assertEquals("127.0.0.1", ConnectionStatus.exitInfo.value?.ip)
        assertEquals("Connected · 127.0.0.1", title())
        // Connecting sets the wanted flag, and stopping clears it.
        assertTrue(app.getSharedPreferences("jp_service", 0).getBoolean("wanted", false))
        waitFor("traffic") { ConnectionStatus.traffic.value.first > 0 && ConnectionStatus.traffic.value.second > 0 }
    }

    @Test fun disconnectActionAndRevokeStopTheTunnel() {
        // The same checks run for both ways of stopping, each time on a new connection and a new
        // service.
        for (stop in listOf<(ProxyVpnService) -> Unit>({ start("com.zaldedor.connect.DISCONNECT") }, { it.onRevoke() })) {
            connected()
            stop(service!!.get())
            // Either way ends disconnected, with no exit info, the wanted flag cleared, the
            // notification removed and the service stopped by itself.
            assertEquals(DisconnectedState, status)
            assertNull(ConnectionStatus.exitInfo.value)
            assertFalse(app.getSharedPreferences("jp_service", 0).getBoolean("wanted", true))
            assertNull(notification())
            assertTrue(shadowOf(service!!.get()).isStoppedBySelf)
            service!!.destroy()
            // Cleared so the next iteration's start builds a new service.
            service = null
        }
    }

    @Test fun recheckWhileRunningChecksAgain() {
        connected()
        // Cleared so that only states after the recheck count.
        seen.clear()
        start("com.zaldedor.connect.RECHECK")
        // Passes once a CheckingState has been seen and the status is connected again.
        waitFor("a recheck") { seen.any { it is CheckingState } && status is ConnectedState }
    }

    @Test fun losingTheNetworkWaitsAndItsReturnReconnects() {
        connected()
        DeviceNetworks.lose()
        // The exit IP stays in the title while waiting for the network.
        waitFor("waiting") { status is WaitingForNetworkState && title() == "Waiting for network… · 127.0.0.1" }
        DeviceNetworks.wifi()
        waitFor("reconnected") { status is ConnectedState && title() == "Connected · 127.0.0.1" }
    }

    @Test fun lookupOnlyFailureStillConnects() {
        // A 503 from the lookup server makes only the exit IP lookup fail, while the proxy itself
        // still works.
        LookupServer.status = 503
        connected()
        assertFalse(ConnectionStatus.exitInfo.value!!.isOk())
        assertEquals("Connected (exit IP lookup unavailable)",
            notification()?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString())
    }

    /** Retries 1, 2, 5, 10, 30, 30 s apart; gives up at the first failure after a minute, with the direct test's reason. */
    @Test fun failingChecksReconnectThenGiveUpAfterAMinute() {
        // The proxy is closed before its profile is saved, so every connection attempt is refused.
        proxy.close()
        saveProfile(proxy)
        DeviceNetworks.wifi()
        val startedAt = System.currentTimeMillis()
        start()
        waitFor("reconnecting") { status is ReconnectingState }
        waitFor("giving up", timeoutMs = 120_000) { status is FailedState && title()?.startsWith("Proxy") == true }
        val elapsed = System.currentTimeMillis() - startedAt
        // The gaps above add up to 1, 3, 8, 18, 48 and then 78 s; the first failure after 60 s is
        // the check after the 78 s mark, plus check time, which lands inside this window.
        assertTrue("gave up after $elapsed ms", elapsed in 60_000..100_000)
        val failed = status as FailedState
        // The cause is the direct test's code, and the message is the user text for that code.
        assertEquals("refused", failed.cause)
        assertEquals(ProxyUtils.userMessage("refused"), failed.message)
        assertEquals("Proxy not working · 127.0.0.1", title())
    }

    @Test fun fatalConnectErrorStopsTheService() {
        // Runs with and without a network; with no profile saved, both runs must end in the same
        // error.
        for (network in listOf(true, false)) {
            freshApp()
            if (network) DeviceNetworks.wifi() else DeviceNetworks.lose()
            val svc = start()
            waitFor("the error") { status is ErrorState }
            // Gives the service time to stop itself and remove its notification after the error is
            // set.
            Thread.sleep(300)
            assertEquals("Add a proxy profile first", (status as ErrorState).message)
            assertTrue(shadowOf(svc).isStoppedBySelf)
            assertNull(notification())
            service!!.destroy()
            service = null
        }
    }

    @Test @Config(shadows = [HeldLookupNetwork::class])
    fun disconnectDuringTheHostLookupStartsNoTunnel() {
        saveProfile(proxy)
        DeviceNetworks.wifi()
        start()
        // Waits until the service is blocked inside the host lookup.
        assertTrue(HeldLookupNetwork.entered.await(10, TimeUnit.SECONDS))
        // DISCONNECT arrives while the lookup is still held.
        start("com.zaldedor.connect.DISCONNECT")
        HeldLookupNetwork.release.countDown()
        // Leaves time for the released connect to finish, after which the engine must still not be
        // running.
        Thread.sleep(500)
        assertFalse(ShadowJpcore.running)
        assertEquals(DisconnectedState, status)
    }

    /** The engine's proxy test really goes through microsocks with the profile's credentials. */
    @Test fun directProxyTestGivesOkOrAuth() {
        // The right password gives an empty error and the proxy's address as the IP; a wrong one
        // gives auth.
        for ((password, code) in listOf("p" to "", "wrong" to "auth")) {
            freshApp()
            saveProfile(proxy, password = password)
            val result = ExitCheck.directLookup()!!
            assertEquals(code, result.error)
            if (code.isEmpty()) assertEquals("127.0.0.1", result.ip)
        }
    }

    @Test fun countersAndTrafficParse() {
        // Input is two numbers separated by a comma. An empty or unreadable part counts as 0, and
        // a single number fills only the first counter.
        for ((text, expected) in listOf("1200,3400" to (1200L to 3400L), "" to (0L to 0L), "x,5" to (0L to 5L), "7" to (7L to 0L))) {
            assertEquals(text, expected, ProxyVpnService.parseCounters(text))
        }
    }

    @Test fun bestNetworkPrefersValidatedThenWifiOrEthernet() {
        // The test fills the service's capabilitiesByNetwork map directly and calls the private
        // bestNetwork through reflection.
        val svc = Robolectric.buildService(ProxyVpnService::class.java).create().also { service = it }.get()
        val best = ProxyVpnService::class.java.getDeclaredMethod("bestNetwork").apply { isAccessible = true }
        // Registers a network with one transport and the given capabilities in the service's map,
        // and returns it.
        fun net(id: Int, transport: Int, vararg caps: Int): Network = ShadowNetwork.newInstance(id).also { n ->
            svc.capabilitiesByNetwork[n] = ShadowNetworkCapabilities.newInstance().also { c ->
                shadowOf(c).addTransportType(transport)
                caps.forEach { shadowOf(c).addCapability(it) }
            }
        }
        val internet = NetworkCapabilities.NET_CAPABILITY_INTERNET
        val validated = NetworkCapabilities.NET_CAPABILITY_VALIDATED
        // Each case registers its networks and returns the expected pick. A validated cellular
        // network beats an unvalidated Wi-Fi one, and ethernet beats cellular when both are
        // validated. A Wi-Fi network without INTERNET gives no pick at all.
        val cases = listOf<() -> Network?>(
            { net(1, NetworkCapabilities.TRANSPORT_WIFI, internet); net(2, NetworkCapabilities.TRANSPORT_CELLULAR, internet, validated) },
            { net(3, NetworkCapabilities.TRANSPORT_CELLULAR, internet, validated); net(4, NetworkCapabilities.TRANSPORT_ETHERNET, internet, validated) },
            { net(5, NetworkCapabilities.TRANSPORT_WIFI, validated); null },
        )
        for (case in cases) {
            // Cleared first, so each case sees only its own networks.
            svc.capabilitiesByNetwork.clear()
            assertEquals(case(), best.invoke(svc))
        }
    }
}
