package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The connection's state, the exit found by the last good check and the traffic, for every screen. */
object ConnectionStatus {
    private val mutableStatus = MutableStateFlow<VpnState>(DisconnectedState)
    val status: StateFlow<VpnState> = mutableStatus.asStateFlow()

    val mutableExitInfo = MutableStateFlow<IpResult?>(null)
    val exitInfo: StateFlow<IpResult?> = mutableExitInfo.asStateFlow()

    /** (sent, received) bytes since the tunnel was started. */
    val traffic = MutableStateFlow(Pair(0L, 0L))

    fun update(state: VpnState) {
        mutableStatus.value = state
    }
}
