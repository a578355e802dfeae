/*
 * Drives the real MainActivity inside Robolectric as a scripted run. run() starts the lookup
 * server and a Wi-Fi network, holds a SOCKS5 proxy open for the whole run, opens the screen, and
 * feeds each step from the app.steps property to step(), settling after each one. settle()
 * connects the app to the simulated system: it hands activity intents back to the screen and turns
 * ProxyVpnService start intents into one shared service controller. That controller lives in the
 * service field until a reboot step or the end of the run destroys it. The tile controller is
 * built lazily and reused in the same way. Launcher sets app.steps from its first argument, runs
 * the class through JUnit and exits nonzero on any failure.
 */
package com.zaldedor.connect.start

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.service.quicksettings.TileService
import androidx.test.core.app.ApplicationProvider
import com.zaldedor.connect.ComposeTree
import com.zaldedor.connect.host.DeviceNetworks
import com.zaldedor.connect.host.LookupServer
import com.zaldedor.connect.host.UserProxy
import com.zaldedor.connect.ui.MainActivity
import com.zaldedor.connect.vpn.BootReceiver
import com.zaldedor.connect.vpn.ConnectTileService
import com.zaldedor.connect.vpn.ProxyVpnService
import com.zaldedor.connect.vpn.freshApp
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowVpnService
import java.io.File
import kotlin.system.exitProcess

/**
 * The start: MainActivity under Robolectric, with the outside servers a run uses (the IP lookup stand-in and the
 * user's SOCKS5 proxy, microsocks on 127.0.0.1:[PROXY_PORT]). Prints the screen, takes the steps in -Dapp.steps
 * (separated by ';'), prints the screen, the notification and the tile, and writes -Dapp.screenshot.
 * Not a test: surefire leaves it out; `mvn -q test-compile exec:exec -Dsteps=...` runs it through [Launcher].
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {
    /**
     * Robolectric's application for this run; the notification, clipboard and started-intent
     * queues are all read through it.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Created by settle() from the first ProxyVpnService start intent and reused for later ones,
     * so every start goes to the same service; null before that and after a reboot step.
     */
    private var service: ServiceController<ProxyVpnService>? = null
    /**
     * Built on the first tileService() call and kept, so later calls reach the same tile instance.
     */
    private var tile: ServiceController<ConnectTileService>? = null
    /**
     * Kept so a reboot step can close the screen and settle() can pass MainActivity intents to it
     * through newIntent.
     */
    private var screen: ActivityController<MainActivity>? = null
    /**
     * Replaced on each openScreen(), so after a reboot step it refers to the new activity.
     */
    private lateinit var activity: Activity

    @Test
    fun run() {
        LookupServer.start()
        DeviceNetworks.wifi()
        // The proxy stays open until the final dump and screenshot are done; the service is
        // destroyed only after the block closes it.
        UserProxy.socks5().use { proxy ->
            println("user's proxy: SOCKS5 127.0.0.1:${proxy.port} (microsocks)")
            openScreen()
            print(ComposeTree.dump(activity))
            // Holds the step error so the final screen, notification and tile are still printed
            // before the run fails.
            var failed: Throwable? = null
            // Empty segments are dropped, so "tap:CONNECT;;wait:2;" runs two steps; a missing
            // property runs none, and the screen is just printed twice.
            for (step in System.getProperty("app.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
                println("> $step")
                try {
                    // The verb is everything before the first colon and the argument everything
                    // after it: "type:host=a:b" gives type and "host=a:b", and "tile" with no
                    // colon gives an empty argument.
                    step(step.substringBefore(':'), step.substringAfter(':', ""), proxy.port)
                } catch (e: Exception) {
                    println("! the step failed: ${e.message}")
                    failed = e
                    // Stops at the first failure; the remaining steps are not run.
                    break
                }
                // Reached only after a successful step, so pending intents and frames are
                // processed before the next step reads the screen.
                settle()
            }
            println("=== screen")
            print(ComposeTree.dump(activity))
            println("=== notification")
            // Each posted notification is printed as title | text, followed by each action title
            // in brackets.
            shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.forEach {
                val e = it.extras
                println("${e.getCharSequence("android.title")} | ${e.getCharSequence("android.text")}" +
                    it.actions.orEmpty().joinToString("") { a -> " [${a.title}]" })
            }
            println("=== tile")
            // Builds the tile service on first use, so the tile line is printed even when no tile
            // step ran.
            val t = tileService().qsTile
            println("${t.label} | ${t.subtitle} | " + if (t.state == 2) "active" else "inactive")
            // Taken before the screen is closed, while the decor view can still be drawn.
            screenshot(activity)
            screen?.close()
            // Rethrown only after the report, so JUnit records the run as failed and Launcher
            // exits with 1.
            failed?.let { throw it }
        }
        // Outside the use block, so the proxy is already closed when the service is destroyed.
        service?.destroy()
    }

    /** Opens the app's screen, as the launcher does. */
    private fun openScreen() {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        screen = controller
        // setup() takes the activity through create, start and resume, as a launcher start would;
        // the settle() that follows processes the first composition and any intents it sent.
        activity = controller.setup().get()
        settle()
    }

    /**
     * Runs one scripted step, and an unknown verb throws, which run() reports as a failed step. In
     * type and clip arguments the text $PROXY_PORT is replaced by the proxy's real port, which is
     * only known at run time, so "type:port=$PROXY_PORT" types that port. clip also turns the two
     * characters backslash-n into a newline, so one step can hold several lines.
     */
    private fun step(verb: String, arg: String, proxyPort: Int) {
        when (verb) {
            "tap" -> ComposeTree.click(activity, arg)
            "type" -> ComposeTree.type(activity, arg.substringBefore('='), arg.substringAfter('=')
                .replace("\$PROXY_PORT", proxyPort.toString()))
            "clip" -> app.getSystemService(ClipboardManager::class.java)!!
                .setPrimaryClip(ClipData.newPlainText("", arg.replace("\\n", "\n").replace("\$PROXY_PORT", "$proxyPort")))
            "consent" -> {
                // Takes the pending request the activity started for a result, and throws when
                // there is none.
                val asked = shadowOf(activity).nextStartedActivityForResult ?: error("no consent screen is open")
                // A null prepare result makes the VPN count as already allowed when the service
                // checks it.
                if (arg == "yes") ShadowVpnService.setPrepareResult(null)
                // The answer goes back to the activity with the same intent it asked with; any
                // argument other than yes cancels.
                shadowOf(activity).receiveResult(asked.intent, if (arg == "yes") Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
            }
            "network" -> if (arg == "none") DeviceNetworks.lose() else DeviceNetworks.wifi()
            "tile" -> tileService().onClick()
            "reboot" -> {
                // The system ends the service and the screen (not through DISCONNECT); stored data stays, memory goes.
                service?.destroy()
                // Cleared so settle() builds a new service for the next start intent.
                service = null
                tile?.destroy()
                tile = null
                screen?.close()
                // Removes the old run's notifications, so the report shows only what the new run
                // posts.
                app.getSystemService(NotificationManager::class.java)!!.cancelAll()
                freshApp()
                DeviceNetworks.lose()
                DeviceNetworks.wifi()
                openScreen()
            }
            "boot" -> BootReceiver().onReceive(app, Intent(if (arg == "update") Intent.ACTION_MY_PACKAGE_REPLACED else Intent.ACTION_BOOT_COMPLETED))
            "wait" -> {
                // The argument is in seconds and may be fractional: "wait:2.5" waits 2500 ms, and
                // a missing or unreadable number waits 1 s.
                val until = System.currentTimeMillis() + (arg.toDoubleOrNull() ?: 1.0).times(1000).toLong()
                // Settling every 100 ms lets work finished on other threads reach the screen and
                // the system queues during the wait.
                while (System.currentTimeMillis() < until) { Thread.sleep(100); settle() }
            }
            else -> error("unknown step \"$verb\": tap, type, clip, consent, network, tile, reboot, boot, wait")
        }
    }

    /**
     * onStartListening runs on every call, so the tile is refreshed before it is read or clicked.
     */
    private fun tileService(): TileService =
        (tile ?: Robolectric.buildService(ConnectTileService::class.java).create().also { tile = it }).get()
            .also { it.onStartListening() }

    /** Runs what the app asked the system for (started services, activity intents) and idles the screen. */
    private fun settle() {
        // Three rounds are run, because handling one intent or idling can start another service or
        // activity that needs a further pass.
        repeat(3) {
            ComposeTree.idle()
            while (true) {
                // Peeks first, so an intent this loop does not handle stays queued.
                val intent = shadowOf(app).peekNextStartedActivity() ?: break
                // MainActivity intents go to the open screen as a new intent, and ACTION_VIEW
                // intents are only printed; any other intent ends this loop and is left queued.
                if (intent.component?.className == MainActivity::class.java.name) screen?.newIntent(intent)
                else if (intent.action == Intent.ACTION_VIEW) println("the system opens ${intent.data}")
                else break
                // Removes the intent just handled.
                shadowOf(app).nextStartedActivity
            }
            while (true) {
                val intent = shadowOf(app).nextStartedService ?: break
                // Intents for other services are taken off the queue and ignored.
                if (intent.component?.className != ProxyVpnService::class.java.name) continue
                val s = service ?: Robolectric.buildService(ProxyVpnService::class.java, intent).create().also { service = it }
                // Every intent goes to the same service instance, always with start id 1.
                s.withIntent(intent).startCommand(0, 1)
            }
            // Runs what the service and the delivered intents posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun screenshot(activity: Activity) {
        // Skipped when the property is absent or blank.
        val path = System.getProperty("app.screenshot")?.takeIf { it.isNotBlank() } ?: return
        val v = activity.window.decorView
        // The bitmap matches the decor view's laid-out size, which follows from the screen
        // qualifiers in @Config.
        val bmp = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bmp))
        // PNG is lossless, so the quality argument has no effect on it.
        File(path).outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $path (${v.width}x${v.height})")
    }
}

/** main() for `mvn exec:exec`: runs [AppStart] in a forked JVM with the test class path. */
object Launcher {
    @JvmStatic
    fun main(args: Array<String>) {
        // The first program argument becomes the step list; with no argument the run only prints
        // the screens.
        System.setProperty("app.steps", args.firstOrNull().orEmpty())
        // JUnitCore honours @RunWith, so the class still runs under Robolectric.
        val result = JUnitCore.runClasses(AppStart::class.java)
        result.failures.forEach { println(it.trace) }
        // Exits with 1 on any failure, including a failed step that run() rethrows.
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
