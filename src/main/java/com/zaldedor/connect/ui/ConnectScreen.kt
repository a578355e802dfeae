/*
 * Builds the connect screen by gathering every input ConnectScreenContent needs and invoking it
 * inside a Scaffold. Those inputs are the service's status, exit info and traffic flows, the
 * store's profiles and selection, and device connectivity. The connection state is flattened into
 * booleans here. Click handlers are remembered per owner, so the content gets the same instances
 * across recompositions. rememberOnline keeps a Compose state in step with the system's default
 * network through a callback that is registered while the screen is composed.
 */
package com.zaldedor.connect.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import unnamed.Action
import unnamed.AppScope
import unnamed.ConnectScreenContent
import unnamed.ConnectedState
import unnamed.ConnectingState
import unnamed.ConnectionStatus
import unnamed.FailedState
import unnamed.ProfileStore
import unnamed.ReconnectingState
import unnamed.WaitingForNetworkState
import unnamed.isActive

/** A click from Kotlin. */
fun action(block: () -> Unit): Action = object : Action {
    // Action is a Function0<Unit>, so invoke just returns the block's Unit.
    override fun invoke() = block()
}

/** The connect screen: its frame, and [ConnectScreenContent] built from the connection's and the app's state. */
@Composable
fun ConnectScreen(activity: MainActivity, app: AppScope) {
    val store = remember(activity) { ProfileStore.getInstance(activity) }
    val status = ConnectionStatus.status.collectAsState()
    val exitInfo = ConnectionStatus.exitInfo.collectAsState()
    val traffic = ConnectionStatus.traffic.collectAsState()
    val profiles = store.profileList.collectAsState()
    val selected = store.selectedId.collectAsState()
    // Keyed on both values, so the active profile is looked up again whenever the list or the
    // selection changes, and reused otherwise.
    val config = remember(profiles.value, selected.value) { store.activeProfile() }
    val online = rememberOnline(activity)
    // Remembered per app or activity, so these handlers are not rebuilt on every recomposition.
    val onProxies = remember(app) { action { app.screen.value = AppScope.PROXIES } }
    val onSettings = remember(app) { action { app.screen.value = AppScope.SETTINGS } }
    val onDisconnect = remember(activity) { action { AppScope.sendToService(activity, AppScope.ACTION_DISCONNECT) } }
    val state = status.value
    // ReconnectingState and WaitingForNetworkState share one flag. The failed state is passed
    // itself (null for any other state), and "no network" is the inverse of online.
    val content = ConnectScreenContent(
        state is ConnectedState, state as? FailedState, state is ReconnectingState || state is WaitingForNetworkState,
        state is ConnectingState, !online.value, config, isActive(state), onProxies, activity, app,
        onDisconnect, app.testResult, status, traffic, profiles, exitInfo, app.testing, onSettings, app.screen,
    )
    // The content receives the Scaffold's padding and is invoked with the current composer.
    Scaffold(containerColor = Color.White) { padding -> content.invoke(padding, currentComposer, 0) }
}

/** Whether the device has a network, following the default network. */
@Composable
private fun rememberOnline(context: Context): State<Boolean> {
    val connectivity = remember(context) { context.getSystemService(ConnectivityManager::class.java) }
    // Seeded from whether a default network exists now. If the service is unavailable, the state
    // starts false and no callback ever changes it.
    val online = remember(connectivity) { mutableStateOf(connectivity?.activeNetwork != null) }
    // Keyed on the service. The callback is unregistered when the screen leaves composition, so no
    // callback outlives it.
    DisposableEffect(connectivity) {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                online.value = true
            }

            // Only the default network is followed, so losing it marks the device offline until
            // onAvailable reports a default network again.
            override fun onLost(network: Network) {
                online.value = false
            }
        }
        connectivity?.registerDefaultNetworkCallback(callback)
        onDispose { connectivity?.unregisterNetworkCallback(callback) }
    }
    return online
}
