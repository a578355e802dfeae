/*
 * Manages the saved proxies: listing and selecting profiles, adding them from the clipboard singly
 * or in bulk, and a form to add, edit or delete one. Every change goes through ProfileStore. A
 * complete new list is passed to saveProfiles and selection goes through selectProfile, while the
 * screens read back the profileList and selectedId flows. ProxiesScreen swaps itself for
 * ProxyFormScreen while a form is open, so closing the form returns straight to the list.
 * Clipboard and form text are parsed by ProxyUtils, whose result carries either a profile or an
 * error.
 */
package com.zaldedor.connect.ui

import android.content.ClipboardManager
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.unit.dp
import unnamed.DividerColors
import unnamed.ProfileStore
import unnamed.Protocol
import unnamed.ProxyUtils
import unnamed.ServerProfile
import unnamed.ThemeLocals

/** One entry a line (blank lines skipped): the profiles that parse, and how many lines did not. */
fun parseEntries(text: String): Pair<List<ServerProfile>, Int> {
    // Lines are trimmed and blank ones dropped before parsing, so blank lines are never counted as
    // failures. Each remaining line is parsed with SOCKS5 as the protocol argument.
    val results = text.lines().map { it.trim() }.filter { it.isNotEmpty() }
        .map { ProxyUtils.parseProxyAddress(it, Protocol.SOCKS5, true) }
    val good = results.mapNotNull { it.profile }
    // Failures are the non-blank lines that produced no profile. Three non-blank lines of which
    // two parse give two profiles and 1.
    return good to results.size - good.size
}

/**
 * Gives "" when there is no clipboard service, no clip or no items. Only the first item is read,
 * coerced to text.
 */
private fun clipboardText(context: Context): String =
    context.getSystemService(ClipboardManager::class.java)?.primaryClip
        ?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(context)?.toString().orEmpty()

/** The saved proxies; "+ Add" and "Edit" open the form in place of the list. */
@Composable
fun ProxiesScreen(store: ProfileStore, onBack: () -> Unit) {
    // The form's open flag and target live here, outside ProxyFormScreen, so the list can decide
    // what to compose.
    var formOpen by remember { mutableStateOf(false) }
    var editing by remember { mutableStateOf<ServerProfile?>(null) }
    // The early return replaces the whole list with the form. The form leaves composition when
    // closed, so its remembered fields start fresh on every open.
    if (formOpen) {
        ProxyFormScreen(store, editing) { formOpen = false }
        return
    }
    // Clearing editing first makes the form open as "Add" even after an earlier edit.
    val onAdd = { editing = null; formOpen = true }
    val onEdit = { p: ServerProfile -> editing = p; formOpen = true }
    val context = LocalContext.current
    val theme = ThemeLocals.LOCAL_THEME.current
    val profiles by store.profileList.collectAsState()
    val selectedId by store.selectedId.collectAsState()
    // Recomputed when the list or selection changes. It drives which radio button is on.
    val active = remember(profiles, selectedId) { store.activeProfile() }
    // Shared by Paste and Import. Null hides the message line.
    var message by remember { mutableStateOf<String?>(null) }

    Column(Modifier.fillMaxSize()) {
        ScreenTopBar("Proxies", onBack) { TextButton(onClick = onAdd, content = ScreenLabels.add) }
        Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Paste treats the whole trimmed clipboard as one entry. On failure the parser's error
            // is shown. On success the profile is appended to the end of the list and selected at
            // once, and any earlier message is cleared.
            OutlinedButton(onClick = {
                val result = ProxyUtils.parseProxyAddress(clipboardText(context).trim(), Protocol.SOCKS5, true)
                val profile = result.profile
                if (profile == null) {
                    message = result.error
                } else {
                    store.saveProfiles(ArrayList(profiles + profile))
                    store.selectProfile(profile.id)
                    message = null
                }
            }, content = ScreenLabels.paste)
            // Import reads one entry per line. It saves only when at least one line parsed and
            // does not change the selection. It always reports, e.g. "Imported 2, 1 failed".
            OutlinedButton(onClick = {
                val (good, failed) = parseEntries(clipboardText(context))
                if (good.isNotEmpty()) store.saveProfiles(ArrayList(profiles + good))
                message = "Imported ${good.size}, $failed failed"
            }, content = ScreenLabels.import)
        }
        message?.let { Text(it, Modifier.padding(horizontal = 16.dp).testTag("message"), color = Color(theme.colors.mutedColor.toULong())) }
        LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
            // The placeholder is a separate item, so an empty list still shows a row.
            if (profiles.isEmpty()) item(content = ScreenLabels.noProxies)
            // Keyed by id, so rows keep their identity when profiles are added or removed.
            items(profiles, key = { it.id }) { profile ->
                Row(
                    Modifier.fillMaxWidth().clickable { store.selectProfile(profile.id) }
                        .testTag("proxy:" + profile.displayName()).padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Both the row and its radio button select the profile. The radio is on when
                    // the profile equals the active one.
                    RadioButton(selected = profile == active, onClick = { store.selectProfile(profile.id) })
                    Column(Modifier.weight(1f)) {
                        Text(profile.displayName())
                        Text("${profile.protocol.label} · ${profile.host}:${profile.port}", color = Color(theme.colors.mutedColor.toULong()))
                    }
                    TextButton(onClick = { onEdit(profile) }, content = ScreenLabels.edit)
                }
                // A divider follows every row, including the last.
                ScreenLabels.divider(DividerColors(theme.colors.mutedColor))
            }
        }
    }
}

/** Add (editing = null) or edit a proxy; onDone after Save, Cancel or Delete. */
@Composable
fun ProxyFormScreen(store: ProfileStore, editing: ServerProfile?, onDone: () -> Unit) {
    val theme = ThemeLocals.LOCAL_THEME.current
    // Each field is seeded from the profile being edited, or empty with SOCKS5 when adding.
    var protocol by remember { mutableStateOf(editing?.protocol ?: Protocol.SOCKS5) }
    var name by remember { mutableStateOf(editing?.name.orEmpty()) }
    var host by remember { mutableStateOf(editing?.host.orEmpty()) }
    var port by remember { mutableStateOf(editing?.port?.toString().orEmpty()) }
    var username by remember { mutableStateOf(editing?.username.orEmpty()) }
    var password by remember { mutableStateOf(editing?.password.orEmpty()) }
    var error by remember { mutableStateOf<String?>(null) }
    var confirmDelete by remember { mutableStateOf(false) }

    fun save() {
        // Host, port, protocol and credentials are validated together. On failure the error is
        // shown and the form stays open.
        val result = ProxyUtils.createProxyResult(host, port, protocol, username, password)
        val parsed = result.profile ?: run { error = result.error; return }
        // The edited profile keeps its own id, so the replace below finds it. The name comes from
        // the form, trimmed, not from the parsed result.
        val profile = ServerProfile(editing?.id ?: parsed.id, name.trim(), parsed.protocol, parsed.host, parsed.port,
            parsed.username, parsed.password)
        // Reads the store's current list at click time, not a snapshot taken when the form opened.
        val list = store.profileList.value
        // A new profile is appended. An edit replaces the entry with the same id in place, so the
        // order is kept.
        store.saveProfiles(ArrayList(if (editing == null) list + profile else list.map { if (it.id == profile.id) profile else it }))
        // Only a new profile becomes selected. Editing leaves the selection as it was.
        if (editing == null) store.selectProfile(profile.id)
        onDone()
    }

    // Back behaves like Cancel: the form closes and unsaved edits are discarded.
    BackHandler(onBack = onDone)
    Column(Modifier.fillMaxSize()) {
        ScreenTopBar(if (editing == null) "Add proxy" else "Edit proxy", onDone)
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Only HTTP and SOCKS5 are offered, and exactly one chip is selected at a time.
                for (p in listOf(Protocol.HTTP, Protocol.SOCKS5)) {
                    FilterChip(selected = protocol == p, onClick = { protocol = p }, label = { Text(p.label) })
                }
            }
            FormField("Name", "name", name) { name = it }
            FormField("Host", "host", host) { host = it }
            // The port stays text while editing. It is checked only when Save runs.
            FormField("Port", "port", port, KeyboardType.Number) { port = it }
            FormField("Username", "username", username) { username = it }
            FormField("Password", "password", password, KeyboardType.Password) { password = it }
            error?.let { Text(it, Modifier.testTag("error"), color = Color(theme.colors.errorColor.toULong())) }
            // While confirming, Save and Cancel are replaced by Delete and Cancel. The second
            // Cancel only leaves confirmation and keeps the form open.
            if (confirmDelete && editing != null) {
                Text("Delete ${editing.displayName()}?")
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Removes every entry with the edited profile's id, then closes the form.
                    Button(onClick = {
                        store.saveProfiles(ArrayList(store.profileList.value.filter { it.id != editing.id }))
                        onDone()
                    }, Modifier.testTag("confirm-delete"), content = ScreenLabels.delete)
                    OutlinedButton(onClick = { confirmDelete = false }, Modifier.testTag("confirm-cancel"), content = ScreenLabels.cancel)
                }
            } else {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Button(onClick = ::save, content = ScreenLabels.save)
                    OutlinedButton(onClick = onDone, content = ScreenLabels.cancel)
                }
                // Delete is offered only when editing, since there is nothing to delete when
                // adding.
                if (editing != null) {
                    TextButton(onClick = { confirmDelete = true }, content = ScreenLabels.deleteProxy)
                }
            }
        }
    }
}

/**
 * Single-line field tagged for tests. The Password keyboard type also masks what is typed.
 */
@Composable
private fun FormField(label: String, tag: String, value: String, keyboard: KeyboardType = KeyboardType.Text, onChange: (String) -> Unit) =
    OutlinedTextField(
        value, onChange, Modifier.fillMaxWidth().testTag(tag), label = { Text(label) }, singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboard),
        visualTransformation = if (keyboard == KeyboardType.Password) PasswordVisualTransformation() else VisualTransformation.None,
    )
