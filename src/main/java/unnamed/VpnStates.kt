package unnamed

/** True while the service runs with the tunnel up; connecting, stopped and error states are not. */
fun isActive(state: VpnState): Boolean =
    state !is ConnectingState && state !is DisconnectedState && state !is ErrorState
