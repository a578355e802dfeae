package unnamed

/** A CompositionLocal-like handle looked up in a node's session handles. */
class SessionHandle<T>(key: HandleKey, tag: Int)

class HandleKey(id: Int)

interface InputKeyCode

/** A node that can start a text input session; owner is its Modifier node. */
interface TextInputNode {
  val owner: BaseNode
}

interface SessionRequest

interface SessionHost

/** Runs a session; it never returns normally. */
interface SessionDelegate {
  suspend fun beginSession(request: SessionRequest): Nothing
}

interface SessionHandles {
  fun find(handle: SessionHandle<*>): Any?
}

interface NodeWithHandles {
  val sessionHandles: SessionHandles
}

/** The owner's session host for the node. */
fun sessionOf(node: TextInputNode): SessionHost = TODO()

/** The layout node the node sits on. */
fun nodeOf(node: TextInputNode): NodeWithHandles = TODO()

/** Hands the session to the registered handle; it never returns normally. */
fun completeWithResponse(): Nothing = TODO()
