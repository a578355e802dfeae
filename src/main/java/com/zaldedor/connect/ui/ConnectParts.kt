/*
 * Composables that fill the connect screen's sections: a rounded container, the error card with
 * Retry, the selected-proxy summary, the exit or test details, and two button labels. Each reads
 * the current theme from ThemeLocals.LOCAL_THEME and takes everything else as parameters. Only
 * Retry reaches beyond the composition, by sending a recheck action to the service.
 */
package com.zaldedor.connect.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import unnamed.AppScope
import unnamed.FailedState
import unnamed.IpResult
import unnamed.ScreenRenderer
import unnamed.ServerProfile
import unnamed.ThemeLocals

/** A rounded, light section box. */
@Composable
fun Section(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    // Modifier order matters. Clip comes before background so the fill is rounded, and padding
    // comes after background so the 14 dp inset sits inside the coloured box.
    Column(
        modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(Color(0xFFF1F2F8)).padding(14.dp),
        content = content,
    )
}

/** The red card's body: why the proxy fails, and Retry (a new check by the service). */
@Composable
fun ErrorCardBody(failed: FailedState, activity: MainActivity) {
    val theme = ThemeLocals.LOCAL_THEME.current
    Column(Modifier.padding(14.dp).testTag("errorCard")) {
        // Theme colors are stored as numbers and reinterpreted as Compose's packed ULong color
        // value. The same conversion is used throughout these files.
        Text(failed.message, color = Color(theme.colors.errorText.toULong()), style = theme.typography.bodyStyle)
        // Retry changes no local state. It only sends ACTION_RECHECK through
        // AppScope.sendToService.
        TextButton(onClick = { AppScope.sendToService(activity, AppScope.ACTION_RECHECK) }) {
            // The label is ScreenRenderer's variant 19. It is invoked directly with this RowScope
            // and the current composer instead of through ScreenLabels.
            ScreenRenderer(19.toByte()).invoke(this, currentComposer, 0)
        }
    }
}

/** The proxy section: the proxy in use (or how to add one); a tap opens the proxies screen. */
@Composable
fun ProxySectionBody(config: ServerProfile?, profiles: State<List<ServerProfile>>) {
    val theme = ThemeLocals.LOCAL_THEME.current
    val muted = Color(theme.colors.mutedColor.toULong())
    val count = profiles.value.size
    // The count appears only for two or more profiles. Three saved profiles give "Proxy · 3
    // saved", while zero or one give just "Proxy".
    Text(if (count > 1) "Proxy · $count saved" else "Proxy", color = muted, style = theme.typography.captionStyle)
    Row(Modifier.fillMaxWidth().testTag("proxySection")) {
        Column(Modifier.weight(1f)) {
            // A null config means no profile is active, so an invitation is shown instead of
            // details.
            if (config == null) {
                Text("No proxy yet — tap to add one", style = theme.typography.bodyStyle)
            } else {
                Text(config.displayName(), fontWeight = FontWeight.SemiBold, style = theme.typography.bodyStyle)
                // host:port is appended only when the profile has a name. Name "Home" with host h
                // and port 1080 gives "<protocol label> · h:1080", while an unnamed profile shows
                // only its protocol label.
                val address = if (config.name.isNullOrEmpty()) "" else " · ${config.host}:${config.port}"
                Text(config.protocol.label + address, color = Color(theme.colors.secondaryText.toULong()), style = theme.typography.smallStyle)
            }
        }
        // The chevron sits outside the weighted column, so it stays at the right edge however long
        // the name is.
        Text("›", color = muted, style = theme.typography.bodyStyle)
    }
}

/** The exit card: the exit found while connected, or the last Test's result (its error when it failed). */
@Composable
fun ExitInfoBody(active: Boolean, info: IpResult?) {
    val theme = ThemeLocals.LOCAL_THEME.current
    Column(Modifier.testTag("exitInfo")) {
        Text(if (active) "Exit" else "Test result", color = Color(theme.colors.mutedColor.toULong()), style = theme.typography.captionStyle)
        // A null info means no result yet. A failed result shows only its message. Otherwise each
        // field with a non-empty value gets a row: a latency of 120 becomes "120 ms", while 0 or
        // less becomes "" and its row is filtered out.
        when {
            info == null -> Text("Checking…", style = theme.typography.bodyStyle)
            !info.isOk() -> Text(info.message, color = Color(theme.colors.errorText.toULong()), style = theme.typography.bodyStyle)
            else -> listOf(
                "IP" to info.ip, "Location" to info.location(), "Network" to info.network, "UDP" to info.udp,
                "IPv6" to info.ipv6, "Latency" to if (info.latencyMs > 0) "${info.latencyMs} ms" else "",
            ).filter { it.second.isNotEmpty() }.forEach { (name, value) ->
                Row(Modifier.fillMaxWidth().padding(top = 4.dp)) {
                    // The 0.35/0.65 weights split every row the same way, so names and values line
                    // up in two columns.
                    Text(name, Modifier.weight(0.35f), color = Color(theme.colors.secondaryText.toULong()), style = theme.typography.smallStyle)
                    Text(value, Modifier.weight(0.65f), style = theme.typography.smallStyle)
                }
            }
        }
    }
}

/** The Test button's label: a recheck while connected, else the Test and why it can't run. */
@Composable
fun TestButtonLabel(networkLost: Boolean, active: Boolean, testing: Boolean) {
    Text(
        when {
            // The order sets precedence. Active wins over everything, and testing wins over a lost
            // network: testing and networkLost both true give "Testing…".
            active -> "Recheck proxy"
            testing -> "Testing…"
            networkLost -> "No network"
            else -> "Test proxy"
        },
    )
}

@Composable
fun SettingsButtonLabel() {
    Text("Settings")
}
