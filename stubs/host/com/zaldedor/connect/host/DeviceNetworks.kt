// Stands in for the device's networks: the tests and the start report a validated Wi-Fi network, or its loss,
// through the callbacks registered with ConnectivityManager, as the device does (a callback registered while a
// network is up, the default network's too, hears of it at once). ConnectivityManager's active network and its
// capabilities are that network (none while it is lost). Network.getAllByName resolves through the JVM's resolver.
package com.zaldedor.connect.host

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.InetAddress

object DeviceNetworks {
    /** The network that is up, with its capabilities; null while none is. */
    @Volatile internal var current: Pair<Network, NetworkCapabilities>? = null
        private set
    private var nextId = 100

    private fun callbacks() = shadowOf(
        ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java),
    ).networkCallbacks.toList()

    /** A new validated Wi-Fi network comes up (replacing the one before, which is lost). */
    @Synchronized fun wifi(): Network {
        lose()
        val network = ShadowNetwork.newInstance(nextId++)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_NOT_VPN,
            NetworkCapabilities.NET_CAPABILITY_VALIDATED).forEach { shadowOf(caps).addCapability(it) }
        current = network to caps
        callbacks().forEach { deliver(it) }
        return network
    }

    /** The network is lost; nothing is up until the next [wifi]. */
    @Synchronized fun lose() {
        val (network, _) = current ?: return
        current = null
        callbacks().forEach { it.onLost(network) }
    }

    internal fun deliver(callback: ConnectivityManager.NetworkCallback) {
        val (network, caps) = current ?: return
        callback.onAvailable(network)
        callback.onCapabilitiesChanged(network, caps)
    }
}

@Implements(ConnectivityManager::class)
class ShadowDeviceConnectivity : ShadowConnectivityManager() {
    @Implementation
    override fun registerNetworkCallback(request: NetworkRequest, callback: ConnectivityManager.NetworkCallback) {
        super.registerNetworkCallback(request, callback)
        DeviceNetworks.deliver(callback)
    }

    @Implementation
    override fun registerDefaultNetworkCallback(callback: ConnectivityManager.NetworkCallback, handler: Handler?) {
        super.registerDefaultNetworkCallback(callback, handler)
        DeviceNetworks.deliver(callback)
    }

    @Implementation override fun getActiveNetwork(): Network? = DeviceNetworks.current?.first

    @Implementation
    override fun getNetworkCapabilities(network: Network?): NetworkCapabilities? =
        DeviceNetworks.current?.takeIf { it.first == network }?.second
}

@Implements(Network::class)
class ShadowDeviceNetwork : ShadowNetwork() {
    @Implementation fun getAllByName(host: String): Array<InetAddress> = InetAddress.getAllByName(host)
}
