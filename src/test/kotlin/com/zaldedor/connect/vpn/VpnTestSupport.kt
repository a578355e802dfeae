/*
 * Shared helpers for the VPN tests: they reset the process-wide store and status, seed a SOCKS5
 * profile or settings through ProfileStore, and poll for background results while running
 * main-looper work.
 */
package com.zaldedor.connect.vpn

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zaldedor.connect.host.UserProxy
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import unnamed.ConnectionStatus
import unnamed.DisconnectedState
import unnamed.ProfileStore
import unnamed.Protocol
import unnamed.ServerProfile
import unnamed.SettingsState
import unnamed.Transform

val app: Context get() = ApplicationProvider.getApplicationContext()

/** A fresh store and idle status, as after a clean install (statics outlive a Robolectric test). */
fun freshApp() {
    // Dropping the singleton makes the next getInstance build a new store.
    ProfileStore.instance = null
    ConnectionStatus.update(DisconnectedState)
    ConnectionStatus.mutableExitInfo.value = null
    ConnectionStatus.traffic.value = Pair(0L, 0L)
}

/**
 * Stores a single profile pointing at the given local proxy's port; the u/p defaults exercise a
 * SOCKS5 login.
 */
fun saveProfile(proxy: UserProxy, user: String = "u", password: String = "p") =
    ProfileStore.getInstance(app).saveProfiles(arrayListOf(ServerProfile(Protocol.SOCKS5, "127.0.0.1", proxy.port, user, password)))

/**
 * Wraps the lambda as the Transform that updateSplitSettings takes.
 */
fun changeSettings(change: (SettingsState) -> SettingsState) =
    ProfileStore.getInstance(app).updateSplitSettings(Transform<SettingsState, SettingsState> { change(it) })

/** Idles the main looper until [done] holds; the service's work runs on real threads. */
fun waitFor(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        if (System.currentTimeMillis() > deadline) fail("timed out waiting for $what; status ${ConnectionStatus.status.value}")
        // Idling runs callbacks that worker threads posted to the main thread, which done may
        // depend on; the sleep gives those threads time.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    // One more idle after done holds, so main-thread work posted with the final change also runs
    // before the caller asserts.
    shadowOf(Looper.getMainLooper()).idle()
}
