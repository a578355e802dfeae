/*
 * Tests MainActivity's connect screen by setting the shared ConnectionStatus and the profile store
 * directly, then reading the Compose semantics tree through ComposeTree. reset() restores the
 * global state before each test, because it outlives every activity, and tearDown() drains the
 * main thread afterwards. Most tests show a state with show() and then check status text, cards,
 * button enablement or text colour. The end-to-end tests instead run a local SOCKS5 proxy and
 * lookup server and poll with waitFor() until the app reports back. Service and activity starts
 * never run on their own: tests read them from Robolectric's queues and start the service
 * controller themselves.
 */
package com.zaldedor.connect.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ApplicationProvider
import com.zaldedor.connect.ComposeTree
import com.zaldedor.connect.host.DeviceNetworks
import com.zaldedor.connect.host.LookupServer
import com.zaldedor.connect.host.UserProxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import com.zaldedor.connect.vpn.ProxyVpnService
import unnamed.AppScope
import unnamed.CheckingState
import unnamed.ConnectedState
import unnamed.ConnectingState
import unnamed.ConnectionStatus
import unnamed.DisconnectedState
import unnamed.ErrorState
import unnamed.FailedState
import unnamed.IpResult
import unnamed.ProfileStore
import unnamed.Protocol
import unnamed.ReconnectingState
import unnamed.ServerProfile
import unnamed.SettingsState
import unnamed.Transform
import unnamed.VpnState
import unnamed.WaitingForNetworkState

@RunWith(RobolectricTestRunner::class)
class ConnectScreenTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Shared failed-state fixture; its message is the text the error card is expected to show.
     */
    private val failed = FailedState("p", "The proxy refused the connection", "refused")
    /**
     * Its address is the one the status text is expected to name after "traffic goes through".
     */
    private val connected = ConnectedState("127.0.0.1:1080", 1L)

    @Before
    fun reset() {
        // Cleared so no store from an earlier test is reused.
        ProfileStore.instance = null
        // ConnectionStatus is global and outlives each activity, so its state, exit info and
        // traffic counters are all put back here.
        ConnectionStatus.update(DisconnectedState)
        ConnectionStatus.mutableExitInfo.value = null
        ConnectionStatus.traffic.value = 0L to 0L
        // Each test starts online, and tests that need no network drop it themselves.
        DeviceNetworks.wifi()
    }

    /** Ends with nothing pending on the main thread: a frame still awaited when the test ends is never run. */
    @After
    fun tearDown() {
        DeviceNetworks.lose()
        // Undoes the prepare result set by tests that grant consent.
        ShadowVpnService.reset()
        ComposeTree.idle()
    }

    private fun addProfile() =
        ProfileStore.getInstance(app).saveProfiles(arrayListOf(ServerProfile(Protocol.SOCKS5, "127.0.0.1", 1080, "", "")))

    /**
     * Marks the disclosure as agreed through the quickConnect setting, so CONNECT goes straight to
     * the consent request.
     */
    private fun acceptDisclosure() =
        ProfileStore.getInstance(app).updateSplitSettings(Transform<SettingsState, SettingsState> { it.copy(quickConnect = true) })

    /**
     * Idles after setup so the first composition is done before anything is asserted.
     */
    private fun start(intent: Intent? = null): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { ComposeTree.idle() }

    /**
     * Sets the global state, then idles so the screen recomposes before it is read.
     */
    private fun show(state: VpnState) {
        ConnectionStatus.update(state)
        ComposeTree.idle()
    }

    /**
     * The status line is found by its statusText key.
     */
    private fun status(a: Activity) = ComposeTree.ownText(ComposeTree.find(a, "statusText"))

    private fun shows(a: Activity, text: String) = ComposeTree.texts(a).any { it.contains(text) }

    /**
     * A node counts as enabled when its semantics has no Disabled entry; because find takes the
     * button's current label, a relabelled button must be looked up by its new text.
     */
    private fun enabled(a: Activity, text: String) =
        ComposeTree.find(a, text).config.getOrNull(SemanticsProperties.Disabled) == null

    /**
     * The drawn colour is not a semantics property, so it is read from the text layout of the
     * first node whose own text equals the label.
     */
    private fun colorOf(a: Activity, text: String): Color {
        val node = ComposeTree.nodes(a).first { ComposeTree.ownText(it) == text }
        val layouts = ArrayList<TextLayoutResult>()
        // The action fills the list, and its first entry is this node's layout.
        node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        return layouts[0].layoutInput.style.color
    }

    /**
     * Idles after the change so the network-dependent labels update.
     */
    private fun setOnline(online: Boolean) {
        if (online) DeviceNetworks.wifi() else DeviceNetworks.lose()
        ComposeTree.idle()
    }

    @Test
    fun opensOnAddAProxyThenNotConnectedWithOne() {
        val activity = start()
        assertEquals("Add a proxy to get started", status(activity))
        addProfile()
        // The profile is saved outside Compose, so the screen changes only after an idle.
        ComposeTree.idle()
        assertEquals("Not connected", status(activity))
        assertTrue(shows(activity, "127.0.0.1:1080"))
    }

    @Test
    fun firstConnectShowsTheDisclosureThenConsentStartsTheService() {
        addProfile()
        val activity = start()
        ComposeTree.click(activity, "CONNECT")
        // No consent request yet, because the first CONNECT only opens the disclosure.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        ComposeTree.click(activity, "I agree, continue")
        // Agreeing alone does not connect; the status stays Not connected until the consent result
        // comes back.
        assertEquals("Not connected", status(activity))
        val consent = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null)
        // Only the queued start intent is checked; the service itself is never created here.
        assertEquals("com.zaldedor.connect.vpn.ProxyVpnService", shadowOf(app).nextStartedService.component?.className)
    }

    @Test
    fun tilesConnectRequestConnectsOnceAndIsCleared() {
        addProfile()
        acceptDisclosure()
        // The connect extra stands for the tile's request; with the disclosure agreed, it goes
        // straight to the consent request.
        val activity = start(Intent().putExtra("connect", true))
        assertTrue(shadowOf(activity).nextStartedActivityForResult != null)
        // The request flag is cleared once handled, so it acts only once.
        assertEquals(false, activity.connectRequested.value)
    }

    @Test
    fun connectWithConsentReachesConnectedWithExitAndTrafficAndDisconnectEndsIt() {
        LookupServer.start()
        acceptDisclosure()
        UserProxy.socks5().use { proxy ->
            ProfileStore.getInstance(app).saveProfiles(arrayListOf(ServerProfile(Protocol.SOCKS5, "127.0.0.1", proxy.port, "", "")))
            val activity = start()
            ComposeTree.click(activity, "CONNECT")
            val consent = shadowOf(activity).nextStartedActivityForResult
            // A null prepare result makes the service see the VPN as allowed when it starts.
            ShadowVpnService.setPrepareResult(null)
            shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null)
            // Robolectric does not run started services, so the service is built from the queued
            // intent and started by hand.
            val service = Robolectric.buildService(ProxyVpnService::class.java, shadowOf(app).nextStartedService).create()
            service.startCommand(0, 1)
            // Waits for both the connected state and a nonzero second traffic counter, so the
            // screen is checked with traffic already flowing.
            waitFor { ConnectionStatus.status.value is ConnectedState && ConnectionStatus.traffic.value.second > 0 }
            assertTrue(status(activity).startsWith("Connected · traffic goes through"))
            assertTrue(shows(activity, "DISCONNECT") && shows(activity, "↑ ") && ComposeTree.texts(activity).contains("127.0.0.1"))
            ComposeTree.click(activity, "DISCONNECT")
            // DISCONNECT only queues an intent; delivering it to the same service with start id 2
            // ends the connection.
            service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
            ComposeTree.idle()
            assertEquals("Not connected", status(activity))
            // Destroyed inside the use block, before the proxy closes.
            service.destroy()
        }
    }

    /**
     * Polls every 20 ms for up to 20 s and runs one idle step per poll. It does not fail on
     * timeout, so the assertions that follow report what went wrong. The final full idle lets the
     * screen catch up with the last change.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ComposeTree.idle(1)
        }
        ComposeTree.idle()
    }

    @Test
    fun testWhileNotConnectedShowsTheResultOrTheProxysError() {
        LookupServer.start()
        val activity: MainActivity
        UserProxy.socks5().use { proxy ->
            ProfileStore.getInstance(app).saveProfiles(arrayListOf(ServerProfile(Protocol.SOCKS5, "127.0.0.1", proxy.port, "", "")))
            activity = start()
            runTest(activity)
            // With the proxy open, the test succeeds.
            assertTrue(AppScope.of(activity).testResult.value!!.isOk())
            assertTrue(shows(activity, "Test result") && shows(activity, "127.0.0.1"))
        }
        // Runs again after the use block has closed the proxy, so the same profile now fails and
        // its message must be shown.
        runTest(activity)
        val failure = AppScope.of(activity).testResult.value!!
        assertFalse(failure.isOk())
        assertTrue(failure.message.isNotEmpty() && shows(activity, failure.message))
    }

    private fun runTest(activity: MainActivity) {
        ComposeTree.click(activity, "Test proxy")
        // The testing flag drops when the test finishes, whether it passed or failed.
        waitFor { !AppScope.of(activity).testing.value }
    }

    @Test
    fun failureShowsTheRedCardAndRetryAsksForACheck() {
        addProfile()
        val activity = start()
        show(failed)
        assertEquals("Proxy not working", status(activity))
        assertTrue(shows(activity, "The proxy refused the connection"))
        ComposeTree.click(activity, "Retry")
        // Retry does not reconnect by itself; it sends the recheck action to the service.
        assertEquals(AppScope.ACTION_RECHECK, shadowOf(app).nextStartedService.action)
    }

    @Test
    fun footerCardOpensItsLink() {
        val activity = start()
        ComposeTree.click(activity, "Get US 5G mobile proxies")
        // The link is opened as an ACTION_VIEW activity start, read from the app's queue.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://northwind.example", opened.dataString)
    }

    @Test
    fun statusTextAndAccentFollowTheState() {
        addProfile()
        val activity = start()
        val green = Color(0xFF1C9232)
        val red = Color(0xFFB3261E)
        val amber = Color(0xFFE0A000)
        val blue = Color(0xFF6B6CFF)
        val navy = Color(0xFF0000AE)
        // Each row holds the state, its exact status text, and the main button's label with the
        // expected colour. DisconnectedState and ErrorState show CONNECT, and every other state
        // shows a label other than CONNECT.
        listOf(
            Triple(DisconnectedState, "Not connected", "CONNECT" to navy),
            Triple(ConnectingState, "Connecting…", "CONNECTING…" to blue),
            Triple(CheckingState("p"), "Checking the proxy…", "DISCONNECT" to navy),
            Triple(connected, "Connected · traffic goes through 127.0.0.1:1080", "DISCONNECT" to green),
            Triple(ReconnectingState("p"), "Reconnecting… (still protected)", "DISCONNECT" to amber),
            Triple(WaitingForNetworkState("p"), "Waiting for network… will reconnect automatically", "DISCONNECT" to amber),
            Triple(failed, "Proxy not working", "DISCONNECT" to red),
            Triple(ErrorState("no tun"), "Couldn't connect: no tun", "CONNECT" to navy),
        ).forEach { (state, text, label) ->
            show(state)
            assertEquals(text, status(activity))
            // The state's toString is the assertion message, so a failing row names its state.
            assertEquals("$state", label.second, colorOf(activity, label.first))
        }
        show(DisconnectedState)
        setOnline(true)
        setOnline(false)
        // After the network is lost while disconnected, CONNECT is drawn in the same blue as
        // connecting.
        assertEquals(blue, colorOf(activity, "CONNECT"))
    }

    @Test
    fun cardsShowByState() {
        addProfile()
        val activity = start()
        val scope = AppScope.of(activity)
        // Lists which of four cards are present, the first two found by test tag and the other two
        // by text; the result follows this fixed order, not the order on screen.
        fun cards() = listOf("errorCard", "exitInfo").filter { tag -> ComposeTree.nodes(activity).any { ComposeTree.tag(it) == tag } } +
            listOf("↑ ", "Changed settings?").filter { shows(activity, it) }
        assertEquals(emptyList<String>(), cards())
        // A test result alone shows the exit card, even while disconnected.
        scope.testResult.value = IpResult(ip = "198.51.100.2")
        ComposeTree.idle()
        assertEquals(listOf("exitInfo"), cards())
        show(connected)
        assertEquals(listOf("exitInfo", "↑ ", "Changed settings?"), cards())
        show(CheckingState("p"))
        // While checking, exit info is hidden, but the traffic line and the settings hint stay.
        assertEquals(listOf("↑ ", "Changed settings?"), cards())
        show(failed)
        // A failed state shows the error card where exit info was.
        assertEquals(listOf("errorCard", "↑ ", "Changed settings?"), cards())
    }

    @Test
    fun testButtonNeedsAProfileAndNoTestConnectOrOutage() {
        val activity = start()
        assertFalse(enabled(activity, "Test proxy"))
        addProfile()
        ComposeTree.idle()
        assertTrue(enabled(activity, "Test proxy"))
        val scope = AppScope.of(activity)
        scope.testing.value = true
        ComposeTree.idle()
        // While testing, the button is relabelled Testing… and disabled, so it is looked up by
        // that label.
        assertFalse(enabled(activity, "Testing…"))
        scope.testing.value = false
        show(ConnectingState)
        assertFalse(enabled(activity, "Test proxy"))
        show(DisconnectedState)
        setOnline(true)
        setOnline(false)
        // Offline, the button reads No network and is disabled.
        assertFalse(enabled(activity, "No network"))
        setOnline(true)
        assertTrue(enabled(activity, "Test proxy"))
    }

    @Test
    fun openedWithoutANetworkTheTestButtonSaysNoNetwork() {
        addProfile()
        DeviceNetworks.lose()
        // With the network lost before the activity opens, the button shows No network from the
        // first frame.
        assertFalse(enabled(start(), "No network"))
    }
}
