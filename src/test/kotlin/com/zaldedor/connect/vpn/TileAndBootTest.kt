package com.zaldedor.connect.vpn

import android.content.Intent
import android.service.quicksettings.Tile
import com.zaldedor.connect.host.DeviceNetworks
import com.zaldedor.connect.host.LookupServer
import com.zaldedor.connect.host.UserProxy
import com.zaldedor.connect.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import unnamed.CheckingState
import unnamed.ConnectedState
import unnamed.ConnectingState
import unnamed.ConnectionStatus
import unnamed.DisconnectedState
import unnamed.ErrorState
import unnamed.FailedState
import unnamed.ProfileStore
import unnamed.Protocol
import unnamed.ReconnectingState
import unnamed.ServerProfile
import unnamed.VpnState
import unnamed.WaitingForNetworkState

@RunWith(RobolectricTestRunner::class)
class TileAndBootTest {
    private val profile = ServerProfile(Protocol.SOCKS5, "127.0.0.1", 1080, "", "")

    @Before fun setUp() = freshApp()

    @After fun tearDown() = ShadowVpnService.reset()

    private fun given(consent: Boolean, hasProfile: Boolean = true, quickConnect: Boolean = true, startOnBoot: Boolean = false, wanted: Boolean = false) {
        freshApp()
        ShadowVpnService.setPrepareResult(if (consent) null else Intent("consent"))
        ProfileStore.getInstance(app).saveProfiles(if (hasProfile) arrayListOf(profile) else arrayListOf())
        changeSettings { it.copy(quickConnect = quickConnect, startOnBoot = startOnBoot) }
        app.getSharedPreferences("jp_service", 0).edit().putBoolean("wanted", wanted).commit()
        while (shadowOf(app).nextStartedService != null || shadowOf(app).nextStartedActivity != null) Unit
    }

    private fun tile() = Robolectric.buildService(ConnectTileService::class.java).create().get()

    private fun startedService() = shadowOf(app).nextStartedService?.takeIf { it.component?.className == ProxyVpnService::class.java.name }

    @Test fun tileShowsStateAndSubtitle() {
        val cases = listOf<Triple<VpnState, Boolean, Pair<Int, String?>>>(
            Triple(DisconnectedState, false, Tile.STATE_INACTIVE to "Off"),
            Triple(DisconnectedState, true, Tile.STATE_INACTIVE to null),
            Triple(ErrorState("Add a proxy profile first"), true, Tile.STATE_INACTIVE to null),
            Triple(ConnectingState, true, Tile.STATE_ACTIVE to "Connecting…"),
            Triple(CheckingState("h"), true, Tile.STATE_ACTIVE to "Checking…"),
            Triple(ConnectedState("h", 1L), true, Tile.STATE_ACTIVE to "Connected"),
            Triple(ReconnectingState("h"), true, Tile.STATE_ACTIVE to "Reconnecting…"),
            Triple(WaitingForNetworkState("h"), true, Tile.STATE_ACTIVE to "Waiting for network"),
            Triple(FailedState("h", "m", "auth"), true, Tile.STATE_ACTIVE to "Proxy not working"),
        )
        for ((state, hasProfile, expected) in cases) {
            given(consent = true, hasProfile = hasProfile)
            ConnectionStatus.update(state)
            val tile = tile().apply { onStartListening() }
            assertEquals("$state", expected.first, tile.qsTile.state)
            assertEquals("$state", expected.second ?: profile.displayName(), tile.qsTile.subtitle)
        }
    }

    /** Starts directly only with consent, a profile and the disclosure accepted; otherwise the app opens to connect. */
    @Test fun tapWhileOffConnectsOrOpensTheApp() {
        for ((consent, hasProfile, quickConnect) in listOf(Triple(true, true, true), Triple(false, true, true), Triple(true, false, true), Triple(true, true, false))) {
            given(consent, hasProfile, quickConnect)
            tile().onClick()
            val direct = consent && hasProfile && quickConnect
            assertEquals("$consent $hasProfile $quickConnect", direct, startedService() != null)
            val opened = shadowOf(app).nextStartedActivity
            if (direct) assertNull(opened) else {
                assertEquals(MainActivity::class.java.name, opened.component?.className)
                assertTrue(opened.getBooleanExtra("connect", false))
            }
        }
    }

    @Test fun tapWhileConnectingOrConnectedDisconnects() {
        given(consent = true)
        ConnectionStatus.update(ConnectingState)
        tile().onClick()
        assertEquals("com.zaldedor.connect.DISCONNECT", startedService()?.action)

        freshApp()
        LookupServer.start()
        UserProxy.socks5().use { proxy ->
            saveProfile(proxy, "", "")
            DeviceNetworks.wifi()
            val service = Robolectric.buildService(ProxyVpnService::class.java).create().startCommand(0, 1)
            waitFor("Connected") { ConnectionStatus.status.value is ConnectedState }
            tile().onClick()
            service.withIntent(startedService()!!).startCommand(0, 2)
            assertEquals(DisconnectedState, ConnectionStatus.status.value)
            service.destroy()
            DeviceNetworks.lose()
        }
    }

    @Test fun bootAndUpdateRestartTheWantedTunnel() {
        val boot = Intent.ACTION_BOOT_COMPLETED
        val replaced = Intent.ACTION_MY_PACKAGE_REPLACED
        // action, wanted, start on boot, consent -> started
        val cases = listOf(
            listOf(boot, true, true, true, true),
            listOf(boot, true, false, true, false),
            listOf(boot, false, true, true, false),
            listOf(boot, true, true, false, false),
            listOf(replaced, true, false, true, true),
            listOf(replaced, false, true, true, false),
            listOf(replaced, true, true, false, false),
        )
        for (case in cases) {
            given(consent = case[3] as Boolean, startOnBoot = case[2] as Boolean, wanted = case[1] as Boolean)
            BootReceiver().onReceive(app, Intent(case[0] as String))
            assertEquals("$case", case[4], startedService() != null)
        }
    }
}
