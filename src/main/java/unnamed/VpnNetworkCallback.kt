package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.zaldedor.connect.vpn.ProxyVpnService

/** Keeps the service's view of the device's networks in step and tells it after each change. */
class VpnNetworkCallback(private val service: ProxyVpnService) : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        service.capabilitiesByNetwork[network] = capabilities
        service.onNetworkChanged()
    }

    override fun onLost(network: Network) {
        service.capabilitiesByNetwork.remove(network)
        service.onNetworkChanged()
    }
}
