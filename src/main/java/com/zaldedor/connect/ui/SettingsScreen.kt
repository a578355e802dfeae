/*
 * Edits the settings held by ProfileStore. These are split tunnelling and its app list, IPv6,
 * remote DNS, UDP, the DNS server and start on boot. The screen also links to battery settings,
 * the privacy policy and a footer URL. No copy of the settings is kept: the screen renders the
 * store's settings flow, and each setting control sends a change function through update to
 * updateSplitSettings, so what is shown is what the store last emitted. The app list is read from
 * the package manager once, when the screen enters composition.
 */
package com.zaldedor.connect.ui

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zaldedor.connect.R
import unnamed.ActivityAction
import unnamed.ProfileStore
import unnamed.SettingsState
import unnamed.SplitMode
import unnamed.Transform

/**
 * The list order is the order of the radio rows.
 */
private val splitModes = listOf(
    SplitMode.ALL to "All apps",
    SplitMode.ONLY_LISTED to "Only listed apps",
    SplitMode.EXCEPT_LISTED to "All apps except listed",
)

/** The launcher apps as (package, label), sorted by label. */
private fun launcherApps(context: Context): List<Pair<String, String>> {
    // Queries every activity in the launcher category and keeps the first label per package. An
    // app with two launcher activities therefore appears once. The result is sorted
    // case-insensitively, so "alpha" comes before "Beta".
    val pm = context.packageManager
    return pm.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)
        .map { it.activityInfo.packageName to it.loadLabel(pm).toString() }
        .distinctBy { it.first }
        .sortedBy { it.second.lowercase() }
}

@Composable
fun SettingsScreen(store: ProfileStore, activity: MainActivity, onBack: () -> Unit, onPrivacy: () -> Unit) {
    val context = LocalContext.current
    val settings by store.settings.collectAsState()
    // Not keyed, so apps installed while the screen is open appear only after it is left and
    // opened again.
    val apps = remember { launcherApps(context) }
    // Wraps the change in a Transform for the store. Each caller copies the current SettingsState
    // with one field changed.
    fun update(change: (SettingsState) -> SettingsState) = store.updateSplitSettings(Transform<SettingsState, SettingsState> { change(it) })

    Column(Modifier.fillMaxSize()) {
        ScreenTopBar("Settings", onBack)
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Split tunnelling", fontWeight = FontWeight.SemiBold)
            for ((mode, label) in splitModes) {
                // The whole row is the click target. The radio's onClick is null, so a tap is
                // handled once, by the row.
                Row(
                    Modifier.fillMaxWidth().clickable { update { it.copy(splitMode = mode) } }.testTag("split:${mode.name}"),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = settings.splitMode == mode, onClick = null)
                    Text(label)
                }
            }
            // The app list is shown only for the listed modes. Switching to All changes only
            // splitMode, so the saved apps remain and reappear when a listed mode is chosen again.
            if (settings.splitMode != SplitMode.ALL) {
                for ((pkg, label) in apps) {
                    // listed is computed at composition and captured by the click. A listed
                    // package is removed and an unlisted one is added, so each tap toggles.
                    val listed = pkg in settings.apps
                    Row(
                        Modifier.fillMaxWidth().clickable { update { it.copy(apps = if (listed) it.apps - pkg else it.apps + pkg) } }
                            .testTag("app:$pkg"),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Checkbox(checked = listed, onCheckedChange = null)
                        Text(label)
                    }
                }
            }
            SwitchRow("IPv6 through the proxy (auto)", "ipv6", settings.ipv6) { v -> update { it.copy(ipv6 = v) } }
            SwitchRow("DNS through the proxy", "remoteDns", settings.remoteDns) { v -> update { it.copy(remoteDns = v) } }
            SwitchRow("UDP", "udp", settings.allowUdp) { v -> update { it.copy(allowUdp = v) } }
            OutlinedTextField(
                settings.dnsServer, { v -> update { it.copy(dnsServer = v.trim()) } }, Modifier.fillMaxWidth().testTag("dns"),
                label = { Text("DNS server") }, singleLine = true,
            )
            SwitchRow("Start on boot", "startOnBoot", settings.startOnBoot) { v -> update { it.copy(startOnBoot = v) } }
            // The kill-switch content comes from ScreenLabels and is laid out in this padded
            // Column.
            Column(Modifier.padding(vertical = 8.dp), content = ScreenLabels.killSwitch)
            // runCatching keeps a device without this settings screen from crashing the app when
            // the intent cannot be started.
            OutlinedButton(onClick = {
                runCatching { context.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)) }
            }, content = ScreenLabels.batterySettings)
            OutlinedButton(onClick = onPrivacy, content = ScreenLabels.privacyPolicy)
            // Tapping the card opens ActivityAction.FOOTER_URL through the activity.
            Card(
                onClick = { activity.openUrl(ActivityAction.FOOTER_URL) },
                colors = CardDefaults.cardColors(containerColor = colorResource(R.color.jp_navy)),
                content = ScreenLabels.linkRow,
            )
        }
    }
}

/**
 * The label takes the free width and only the switch responds to taps. The test tag sits on the
 * switch itself.
 */
@Composable
private fun SwitchRow(label: String, tag: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onChange, modifier = Modifier.testTag(tag))
    }
}
