package unnamed

import kotlinx.coroutines.coroutineScope

class LazyRenderNode : BaseNode(), Node, Listener {
    private var isLazyReady: Boolean = false
    private var lazyChild: Sink? = null

    override fun isOverlayable(): Boolean = false

    override suspend fun resolveAsync(coordinates: Context2, provider: Supplier) {
        // The 2 is passed through to Provider as is.
        val parentRect = Provider(this, coordinates, provider, 2)
        val block = Task(this, coordinates, provider, parentRect, null)
        coroutineScope(block)
    }

    override fun onEvent(event: Event) {
        // Set on any event and never cleared, so the node stays ready from then on.
        isLazyReady = true
    }

    companion object {
        // Provider's bounds moved to where the coordinates lie in this node; null while not ready.
        @JvmStatic
        fun localBounds(node: LazyRenderNode, coordinates: Context2, provider: Supplier): RenderEffect? {
            // Stays null until the node is attached and has received at least one event.
            if (!node.isAttached || !node.isLazyReady) return null

            val nodeCoordinates = requireContext(node)
            // The coordinates are used only while their own node is attached.
            val attachedCoordinates = if (coordinates.node().isAttached) coordinates else null

            if (attachedCoordinates != null) {
                val rect = provider.get() as RenderEffect?
                if (rect != null) {
                    return rect.translate(
                        nodeCoordinates.localBoundsOf(attachedCoordinates, false).origin()
                    )
                }
            }

            return null
        }
    }
}
