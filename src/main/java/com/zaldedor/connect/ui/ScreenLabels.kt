/*
 * Wraps ScreenRenderer's numbered variants as composable lambdas, so screens can pass them
 * straight to the content parameters of buttons, columns and list items. It also provides the
 * shared top bar. Each label is built once, when the object is first used, and the same instance
 * is reused by every screen. ScreenTopBar lays out a back button, a title that takes the remaining
 * width, and optional trailing actions.
 */
package com.zaldedor.connect.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zaldedor.connect.R
import unnamed.DividerColors
import unnamed.ScreenRenderer

/** The labels and texts ScreenRenderer draws, as composable content (its variant byte picks one). */
object ScreenLabels {
    /** Typed by the call site: a Kotlin `as` to a composable function type would fail its arity check. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> content(variant: Int): T =
        composableLambdaInstance(0x53520000 + variant, false, ScreenRenderer(variant.toByte())) as T

    /**
     * Each key is a fixed base plus the variant, so every label gets its own composable key. The
     * declared type only fixes what the caller supplies: divider receives DividerColors, while the
     * others get a scope as receiver.
     */
    val divider: @Composable (DividerColors) -> Unit = content(0)
    val privacyText: @Composable ColumnScope.() -> Unit = content(1)
    val back: @Composable RowScope.() -> Unit = content(5)
    val save: @Composable RowScope.() -> Unit = content(6)
    val deleteProxy: @Composable RowScope.() -> Unit = content(7)
    val delete: @Composable RowScope.() -> Unit = content(8)
    /**
     * Shared by the form's Cancel and the delete confirmation's Cancel.
     */
    val cancel: @Composable RowScope.() -> Unit = content(9)
    val batterySettings: @Composable RowScope.() -> Unit = content(10)
    /**
     * Typed for LazyItemScope, so it can be passed to item() in the proxy list.
     */
    val noProxies: @Composable LazyItemScope.() -> Unit = content(11)
    val killSwitch: @Composable ColumnScope.() -> Unit = content(12)
    val privacyPolicy: @Composable RowScope.() -> Unit = content(13)
    val readPolicy: @Composable RowScope.() -> Unit = content(14)
    val agree: @Composable RowScope.() -> Unit = content(16)
    val noThanks: @Composable RowScope.() -> Unit = content(17)
    /**
     * Variant 19 is not wrapped here, because ErrorCardBody invokes it directly.
     */
    val linkRow: @Composable ColumnScope.() -> Unit = content(21)
    val edit: @Composable RowScope.() -> Unit = content(22)
    val add: @Composable RowScope.() -> Unit = content(23)
    val import: @Composable RowScope.() -> Unit = content(24)
    val paste: @Composable RowScope.() -> Unit = content(25)
}

/** The dark bar over the secondary screens: "‹ Back" and the title, both white. */
@Composable
fun ScreenTopBar(title: String, onBack: () -> Unit, actions: @Composable RowScope.() -> Unit = {}) {
    // Background comes before padding, so the bar is coloured edge to edge with its content inset
    // by 4 dp.
    Row(
        Modifier.fillMaxWidth().background(colorResource(R.color.jp_navy)).padding(horizontal = 4.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextButton(onClick = onBack, content = ScreenLabels.back)
        // The weighted title takes the remaining width, which pushes the actions to the right
        // edge.
        Text(title, Modifier.weight(1f), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        // Actions run in this RowScope. The default is empty, so most screens show only Back and
        // the title.
        actions()
    }
}
