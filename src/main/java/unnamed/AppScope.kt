package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.zaldedor.connect.ui.MainActivity

/** The app's state beside the service's: the screen shown and the connect screen's proxy Test. */
class AppScope : ViewModel() {
    /** "connect" (the start), "proxies", "settings", "privacy" or "disclosure". */
    val screen = mutableStateOf(CONNECT)

    /** A proxy Test is running. */
    val testing = mutableStateOf(false)

    /** The last Test's result, shown while not connected. */
    val testResult = mutableStateOf<IpResult?>(null)

    /** Connects as a tap on CONNECT does: until the VPN disclosure was accepted, it shows the disclosure instead. */
    fun connect(activity: MainActivity) {
        if (ProfileStore.getInstance(activity).settings.value.quickConnect) activity.startVpn() else screen.value = DISCLOSURE
    }

    /** The disclosure's "I agree, continue": remembers the consent and connects. */
    fun acceptDisclosure(activity: MainActivity) {
        ProfileStore.getInstance(activity).updateSplitSettings(Transform<SettingsState, SettingsState> { it.copy(quickConnect = true) })
        screen.value = CONNECT
        connect(activity)
    }

    /** Tests [profile] outside the tunnel: [testing] while it runs, then the result in [result]. */
    fun test(profile: ServerProfile, testing: MutableState<Any?>, result: MutableState<Any?>) {
        testing.value = true
        viewModelScope.launch {
            result.value = withContext(Dispatchers.IO) { ExitCheck.testProxy(profile) }
                ?: IpResult(message = ProxyUtils.userMessage("unknown"), error = "unknown")
            testing.value = false
        }
    }

    companion object {
        const val ACTION_RECHECK = "com.zaldedor.connect.RECHECK"
        const val ACTION_DISCONNECT = "com.zaldedor.connect.DISCONNECT"

        const val CONNECT = "connect"
        const val PROXIES = "proxies"
        const val SETTINGS = "settings"
        const val PRIVACY = "privacy"
        const val DISCLOSURE = "disclosure"

        /** Hands [action] to the running VPN service. */
        @JvmStatic
        fun sendToService(context: Context, action: String) {
            context.startService(Intent().setClassName(context, "com.zaldedor.connect.vpn.ProxyVpnService").setAction(action))
        }

        @JvmStatic
        fun of(activity: ComponentActivity): AppScope = ViewModelProvider(activity)[AppScope::class.java]
    }
}
