/*
 * Shows one screen at a time inside the app's theme, choosing it from the string held in
 * app.screen. Navigation is only assignments to that one state: each screen gets callbacks that
 * set it, and any value not listed falls back to the connect screen. A separate effect consumes
 * the activity's connect request once, and starts a connection only when none is active or
 * starting.
 */
package com.zaldedor.connect.ui

import androidx.activity.compose.BackHandler
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import unnamed.AppScope
import unnamed.ConnectingState
import unnamed.ConnectionStatus
import unnamed.ProfileStore
import unnamed.ThemeLocals
import unnamed.ThemeValues
import unnamed.ToggleClickAction
import unnamed.isActive

/** The app's root: the theme, and the screen [AppScope.screen] names (the connect screen first). */
@Composable
fun AppRoot(activity: MainActivity) {
    // Keyed on the activity, so the AppScope lookup runs again only when a different activity
    // instance composes this.
    val app = remember(activity) { AppScope.of(activity) }
    // Anything other than true counts as no pending request.
    val connectRequested = activity.connectRequested.value == true
    LaunchedEffect(connectRequested) {
        if (connectRequested) {
            // The flag is cleared before acting, so the request is consumed once. The effect then
            // restarts with false and does nothing, and later recompositions cannot repeat it.
            activity.connectRequested.value = false
            val state = ConnectionStatus.status.value
            // A request that arrives while the state is active or still connecting is dropped, so
            // it never acts on a live or starting connection.
            if (!isActive(state) && state != ConnectingState) {
                ToggleClickAction(false, activity, ProfileStore.getInstance(activity).activeProfile(), action {}, app.testResult).invoke()
            }
        }
    }
    CompositionLocalProvider(ThemeLocals.LOCAL_THEME provides ThemeValues.DEFAULT) {
        MaterialTheme(colorScheme = lightColorScheme(primary = Color(0xFF0000AE))) {
            val screen = app.screen.value
            // Enabled only away from the connect screen, so Back there falls through to the system
            // default, while any other screen returns to connect.
            BackHandler(enabled = screen != AppScope.CONNECT) { app.screen.value = AppScope.CONNECT }
            val store = ProfileStore.getInstance(activity)
            val toConnect = { app.screen.value = AppScope.CONNECT }
            // Remembers which screen opened the privacy policy. It defaults to SETTINGS and is set
            // before each navigation to PRIVACY, so opening it from the disclosure sets DISCLOSURE
            // and Back returns there.
            var privacyFrom by remember { mutableStateOf(AppScope.SETTINGS) }
            val toPrivacy = { from: String -> privacyFrom = from; app.screen.value = AppScope.PRIVACY }
            when (screen) {
                AppScope.PROXIES -> ProxiesScreen(store, onBack = toConnect)
                AppScope.SETTINGS -> SettingsScreen(store, activity, onBack = toConnect, onPrivacy = { toPrivacy(AppScope.SETTINGS) })
                AppScope.PRIVACY -> PrivacyScreen(onBack = { app.screen.value = privacyFrom })
                AppScope.DISCLOSURE -> VpnDisclosureScreen(
                    onReadPolicy = { toPrivacy(AppScope.DISCLOSURE) },
                    onAgree = { app.acceptDisclosure(activity) },
                    onDecline = toConnect,
                )
                else -> ConnectScreen(activity, app)
            }
        }
    }
}
