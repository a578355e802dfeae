/*
 * Answers bring-into-view requests for a node by running a block in a coroutine scope against a
 * parent rectangle, and offers a helper that maps the provider's bounds into this node's space.
 * The placed flag starts false and is set by any event, and it then stays true. The helper returns
 * null until that has happened.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

class BringIntoViewNode : BaseNode(), BringIntoViewResponder, PlacementListener {
    private var placed: Boolean = false
    private var lazyChild: Sink? = null

    override fun isOverlayable(): Boolean = false

    override suspend fun resolveAsync(coordinates: NodeCoordinates, provider: Supplier) {
        // The 2 is passed through to ParentRect as is.
        val parentRect = ParentRect(this, coordinates, provider, 2)
        val block = ResolveBlock(this, coordinates, provider, parentRect, null)
        // coroutineScope suspends until the block and every coroutine it launches have finished,
        // so resolveAsync returns only after the request is fully handled.
        coroutineScope(block)
    }

    override fun onEvent(event: Event) {
        placed = true
    }

    companion object {
        // The provider's bounds moved to where the coordinates lie in this node; null while not ready.
        @JvmStatic
        fun localBounds(node: BringIntoViewNode, coordinates: NodeCoordinates, provider: Supplier): BoundsRect? {
            // Both checks are needed: a node can be attached but not yet placed, and its layout
            // coordinates are read only after they pass.
            if (!node.isAttached || !node.placed) return null

            val nodeCoordinates = requireLayoutCoordinates(node)
            // If the target coordinates belong to a detached node, no offset can be measured, so
            // the result falls through to null.
            val attachedCoordinates = if (coordinates.node().isAttached) coordinates else null

            if (attachedCoordinates != null) {
                val rect = provider.get() as BoundsRect?
                if (rect != null) {
                    // The rectangle is shifted by the origin of the target's bounds as seen from
                    // this node, which puts it in this node's local space.
                    return rect.translate(
                        nodeCoordinates.localBoundsOf(attachedCoordinates, false).origin()
                    )
                }
            }

            return null
        }
    }
}
