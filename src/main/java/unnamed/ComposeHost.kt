/*
 * Hosts Compose content in a view. ComposeLambda wraps a compiled block as a composable with its
 * own restart group, and ComposeHostView keeps the current one in mutable state that Content
 * invokes. The view creates no composition on attach until setContent has been called.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

/** A composable lambda with its own restart group, from its compiled [block] `(Composer, Int)`. */
class ComposeLambda(key: Int, tracked: Boolean, block: Any) : (Composer, Int) -> Unit {
    private val lambda = composableLambdaInstance(key, tracked, block)

    override fun invoke(composer: Composer, changed: Int) {
        lambda.invoke(composer, changed)
    }
}

/** The view an activity's Compose content lives in. */
class ComposeHostView(context: Context) : AbstractComposeView(context) {
    /**
     * Held as mutable state, so setting a new lambda recomposes Content.
     */
    private val content = mutableStateOf<ComposeLambda?>(null)

    override var shouldCreateCompositionOnAttachedToWindow = false
        private set

    fun setContent(content: ComposeLambda) {
        // Set first so that a later attach creates the composition; if the view is already
        // attached, it is created below.
        shouldCreateCompositionOnAttachedToWindow = true
        this.content.value = content
        if (isAttachedToWindow) createComposition()
    }

    @Composable
    override fun Content() {
        // While no content is set, nothing is composed.
        content.value?.invoke(currentComposer, 0)
    }
}
