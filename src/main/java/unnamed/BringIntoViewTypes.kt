package unnamed

import kotlinx.coroutines.CoroutineScope

/** A node that brings a rectangle into view. */
interface BringIntoViewResponder {
  fun isOverlayable(): Boolean
  suspend fun resolveAsync(coordinates: NodeCoordinates, provider: Supplier)
}

/** A node told when it is placed. */
interface PlacementListener {
  fun onEvent(event: Event)
}

interface Event

interface Sink

/** Layout coordinates: node is their Modifier node, localBoundsOf the bounds of other in them. */
interface NodeCoordinates {
  fun node(): BaseNode
  fun localBoundsOf(other: NodeCoordinates, clipBounds: Boolean): BoundsRect
}

/** A rectangle: origin is its top left, translate moves it by an offset. */
interface BoundsRect {
  fun origin(): Any
  fun translate(offset: Any): BoundsRect?
}

typealias Supplier = java.util.function.Supplier<*>

/** The lambda that gives the parent's rectangle. */
class ParentRect(vararg captured: Any?)

/** The block resolveAsync runs in its coroutine scope. */
fun ResolveBlock(vararg captured: Any?): suspend CoroutineScope.() -> Unit = TODO()

fun requireLayoutCoordinates(node: BaseNode): NodeCoordinates = TODO()
