package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** A solid colour brush, by its packed colour. */
class SolidBrush(@JvmField val color: Long)

/** `Modifier.border(width.dp, brush, shape)`. */
class BorderModifier(width: Float, brush: SolidBrush, shape: Shape) :
    Modifier by KtBridge.border(Modifier, width, brush.color, shape)

/** `RowScope.weight(weight, fill)`: the share of a row's remaining width. */
class WeightModifier(weight: Float, fill: Boolean) : Modifier by Widgets.weight(weight, fill)
