package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.zaldedor.connect.vpn.ProxyVpnService

/** Starts the tunnel: the service as a foreground service, with no action. */
object VpnStarter {
    @JvmStatic
    fun start(context: Context) {
        ContextCompat.startForegroundService(context, Intent(context, ProxyVpnService::class.java))
    }
}
