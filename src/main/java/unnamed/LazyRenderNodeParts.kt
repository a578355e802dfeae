package unnamed

import kotlinx.coroutines.CoroutineScope

/** A node that brings a rectangle into view. */
interface Node {
  fun isOverlayable(): Boolean
  suspend fun resolveAsync(coordinates: Context2, provider: Supplier)
}

/** A node told when it is placed. */
interface Listener {
  fun onEvent(event: Event)
}

interface Event

interface Sink

/** Layout coordinates: node is their Modifier node, localBoundsOf the bounds of other in them. */
interface Context2 {
  fun node(): BaseNode
  fun localBoundsOf(other: Context2, clipBounds: Boolean): RenderEffect
}

/** A rectangle: origin is its top left, translate moves it by an offset. */
interface RenderEffect {
  fun origin(): Any
  fun translate(offset: Any): RenderEffect?
}

typealias Supplier = java.util.function.Supplier<*>

/** The lambda that gives the parent's rectangle. */
class Provider(vararg captured: Any?)

/** The block resolveAsync runs in its coroutine scope. */
fun Task(vararg captured: Any?): suspend CoroutineScope.() -> Unit = TODO()

/** requireLayoutCoordinates */
fun requireContext(node: BaseNode): Context2 = TODO()
