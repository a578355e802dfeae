/*
 * Drives the proxies, settings and privacy screens and the VPN disclosure through ComposeTree taps
 * and typing on a real MainActivity, then checks the outcome in the profile store or on screen.
 * Each test begins with no cached store and with VPN consent already granted, so connecting gets
 * as far as a service start. start() can save profiles before the activity opens. Calling start()
 * a second time after clearing the store instance shows what survives a restart. parseEntries is
 * also called directly to check its line rules.
 */
package com.zaldedor.connect.ui

import android.content.ClipData
import android.content.ClipboardManager
import com.zaldedor.connect.ComposeTree
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import unnamed.ProfileStore
import unnamed.Protocol
import unnamed.ServerProfile
import unnamed.SplitMode

/** The proxies, settings and privacy screens and the VPN disclosure, driven through the activity. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * Set by every start(), so each test must call start() before tapping.
     */
    private lateinit var a: MainActivity

    @Before
    fun fresh() {
        ProfileStore.instance = null
        // Consent counts as given, so agreeing to the disclosure leads straight to a service
        // start.
        ShadowVpnService.setPrepareResult(null)
    }

    private fun start(vararg saved: ServerProfile) {
        // Saved before the activity opens, so the first screen already lists them.
        if (saved.isNotEmpty()) store().saveProfiles(ArrayList(saved.toList()))
        a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ComposeTree.idle()
    }

    private fun store() = ProfileStore.getInstance(RuntimeEnvironment.getApplication())
    private fun tap(key: String) = ComposeTree.click(a, key)
    private fun type(key: String, text: String) = ComposeTree.type(a, key, text)
    /**
     * Matches any text containing the string, not only whole texts.
     */
    private fun shows(text: String) = ComposeTree.texts(a).any { text in it }
    private fun clipboard(text: String) =
        a.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("proxy", text))
    private fun profiles() = store().profileList.value
    /**
     * Builds a SOCKS5 profile with empty credentials.
     */
    private fun proxy(host: String, port: Int) = ServerProfile(Protocol.SOCKS5, host, port, "", "")

    @Test
    fun addingASocks5ProxyThroughTheFormSelectsItOnTheConnectScreen() {
        start()
        tap("Proxies"); tap("+ Add"); tap("SOCKS5")
        type("host", "proxy.test"); type("port", "1080"); type("username", "u"); type("password", "p")
        tap("Save")
        // A saved proxy becomes the active profile.
        val p = store().activeProfile()!!
        assertEquals(listOf("proxy.test", 1080, Protocol.SOCKS5, "u", "p"), listOf(p.host, p.port, p.protocol, p.username, p.password))
        tap("‹ Back")
        // The screen's texts are the failure message, showing what was there instead.
        assertTrue(ComposeTree.texts(a).toString(), shows("proxy.test:1080"))
    }

    @Test
    fun aFormWithoutHostShowsMissingHostAndSavesNothing() {
        start()
        tap("Proxies"); tap("+ Add"); type("port", "1080"); tap("Save")
        assertTrue(shows("Missing host"))
        // Validation fails before saving, so the store stays empty.
        assertEquals(emptyList<ServerProfile>(), profiles())
    }

    @Test
    fun pasteSavesTheClipboardsProxyOrShowsTheParsersError() {
        start()
        tap("Proxies")
        clipboard("proxy.test")
        tap("Paste from clipboard")
        // A host with no port is refused with the parser's message, and nothing is saved.
        assertTrue(shows("Expected host:port"))
        // The user:pass@host:port form supplies the credentials, and the saved profile becomes
        // active.
        clipboard("user:pass@proxy.test:1080")
        tap("Paste from clipboard")
        val p = profiles().single()
        assertEquals(listOf("proxy.test", 1080, "user", "pass"), listOf(p.host, p.port, p.username, p.password))
        assertEquals(p, store().activeProfile())
    }

    @Test
    fun importSavesTheGoodLinesAndCountsTheBadOnes() {
        start()
        tap("Proxies")
        // One good line and one bad one; the trailing blank line is not counted.
        clipboard("a.test:1080\nnot a proxy\n")
        tap("Import")
        assertTrue(shows("Imported 1, 1 failed"))
        assertEquals(listOf("a.test"), profiles().map { it.host })
    }

    @Test
    fun importCountsEveryNonBlankLineAndReadsHostPortUserPass() {
        // Each case maps input text to the hosts kept and the count of failed lines. Blank lines
        // are never counted and surrounding spaces are trimmed. host:port:user:pass and
        // host:port@user:pass are both read, while port 99999 and a line with no port each count
        // as one failure.
        val cases = listOf(
            "" to (emptyList<String>() to 0),
            "\n  \n" to (emptyList<String>() to 0),
            " a.test:1080 \n\nb.test:1081:user:pass" to (listOf("a.test", "b.test") to 0),
            "a.test:99999\nhost only\nc.test:80@u:p" to (listOf("c.test") to 2),
        )
        for ((text, expected) in cases) {
            val (good, failed) = parseEntries(text)
            assertEquals(text, expected, good.map { it.host } to failed)
        }
    }

    @Test
    fun editingAProxyChangesItsPort() {
        val p = proxy("proxy.test", 1080)
        start(p)
        tap("Proxies"); tap("Edit"); type("port", "8080"); tap("Save")
        // The id survives the edit, so the same profile is updated rather than a new one added.
        assertEquals(listOf(p.id to 8080), profiles().map { it.id to it.port })
        assertTrue(shows("proxy.test:8080"))
    }

    @Test
    fun deletingAProxyAsksFirst() {
        start(proxy("proxy.test", 1080))
        // Cancelling the confirmation keeps the profile; only confirm-delete removes it.
        tap("Proxies"); tap("Edit"); tap("Delete this proxy"); tap("confirm-cancel")
        assertEquals(1, profiles().size)
        tap("Delete this proxy"); tap("confirm-delete")
        assertEquals(emptyList<ServerProfile>(), profiles())
        assertTrue(shows("No proxies saved yet"))
    }

    @Test
    fun onlyListedSplitModeWithOneAppIsKeptAfterARestart() {
        start()
        tap("Settings"); tap("split:ONLY_LISTED"); tap("app:" + a.packageName)
        // Dropping the cached store before reopening makes the second activity read the saved
        // settings, as after a restart.
        ProfileStore.instance = null
        start()
        val s = store().settings.value
        assertEquals(SplitMode.ONLY_LISTED to setOf("com.zaldedor.connect"), s.splitMode to s.apps)
    }

    @Test
    fun theFirstConnectShowsTheDisclosureAndOnlyAgreeingConnects() {
        start(proxy("proxy.test", 1080))
        tap("CONNECT")
        // The first CONNECT shows the disclosure instead of connecting.
        assertTrue(shows("I agree, continue"))
        tap("Read the full privacy policy"); tap("‹ Back")
        tap("No thanks")
        // Declining starts nothing and leaves quickConnect off, so the disclosure comes back on
        // the next CONNECT.
        assertNull(shadowOf(a).nextStartedService)
        assertFalse(store().settings.value.quickConnect)

        tap("CONNECT"); tap("I agree, continue")
        // Agreeing records quickConnect and starts the service.
        assertTrue(store().settings.value.quickConnect)
        assertEquals("com.zaldedor.connect.vpn.ProxyVpnService", shadowOf(a).nextStartedService.component?.className)
        tap("CONNECT")
        // Once agreed, CONNECT starts the service again without the disclosure.
        assertFalse(shows("I agree, continue"))
        assertEquals("com.zaldedor.connect.vpn.ProxyVpnService", shadowOf(a).nextStartedService.component?.className)
    }

    @Test
    fun privacyPolicyOpensFromSettingsAndGoesBack() {
        start()
        tap("Settings"); tap("Privacy policy")
        assertTrue(shows("Privacy Policy — Northwind Relay"))
        tap("‹ Back")
        // Back returns to settings, which is recognised by its kill switch text.
        assertTrue(shows("Kill switch"))
    }
}
