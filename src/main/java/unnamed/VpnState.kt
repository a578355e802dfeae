package unnamed

/** What the tunnel is doing, as the service, the screen and the tile show it. */
sealed class VpnState

object ConnectingState : VpnState()

object DisconnectedState : VpnState()

class WaitingForNetworkState(val label: String) : VpnState()

class ReconnectingState(val label: String) : VpnState()

class CheckingState(val label: String) : VpnState()

class ConnectedState(val label: String, val connectedAt: Long) : VpnState()

class FailedState(val label: String, val message: String, val cause: String) : VpnState()

class ErrorState(val message: String) : VpnState()
