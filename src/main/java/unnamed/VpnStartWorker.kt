package unnamed

import com.zaldedor.connect.vpn.ProxyVpnService

/**
 * Coroutine bodies launched for [ProxyVpnService]: the [ProxyVpnService.recheckChannel]
 * worker and the monitor loop.
 */
class VpnStartWorker(private val service: ProxyVpnService) {

    /** Runs the recheck worker of the service. */
    suspend fun recheck() {
        service.recheckChannel.process()
    }

    /** Runs the monitor loop of the service. */
    suspend fun monitor() {
        service.runMonitorLoop()
    }
}
