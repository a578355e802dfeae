package unnamed

val inputSessionHandle: SessionHandle<InputKeyCode> =
        SessionHandle(HandleKey(3), tag = 1)

/**
 * Returns Nothing, so both branches must throw or suspend forever and never return to the caller.
 */
suspend fun TextInputNode.establishTextInputSession(request: SessionRequest): Nothing {
    // Fails with IllegalStateException before any session or handle lookup happens.
    check(owner.isAttached) { "establishTextInputSession called from an unattached node" }

    val session = sessionOf(this)
    val handles = nodeOf(this).sessionHandles

    if (handles.find(inputSessionHandle) != null) {
        completeWithResponse()
    } else {
        // no session handle registered yet, so run the session on this node's host
        startTextInputSession(session, request)
    }
}

suspend fun startTextInputSession(session: SessionHost, request: SessionRequest): Nothing {
    // call into the delegate that drives this session
    (session as SessionDelegate).beginSession(request)
}
