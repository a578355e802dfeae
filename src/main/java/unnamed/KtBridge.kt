/*
 * Adapts Compose calls for Java callers. Float arguments become Dp through .dp, and Long colours
 * are unpacked by color before use. text turns its packed font size, letter spacing and line
 * height back into TextUnits through unit, and its align and overflow codes back into Compose
 * values, before calling material3 Text. The composable members cardColors, bottomSpacer and text
 * must be called from within a composition.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp

/**
 * Java-callable forms of the Compose members whose JVM names carry a '-' (Dp, Color and TextUnit
 * parameters): dp as Float, colours and text units as their packed Long values.
 */
object KtBridge {
    /**
     * toULong reinterprets the bits without a range check, so any Long is accepted, and
     * withAlpha's value.toLong() gives the same bits back.
     */
    @JvmStatic fun color(packed: Long): Color = Color(packed.toULong())

    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /**
     * Start and end follow the layout direction, so in right-to-left layouts start is the right
     * edge.
     */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier = modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic fun height(modifier: Modifier, dp: Float): Modifier = modifier.height(dp.dp)

    @JvmStatic fun size(modifier: Modifier, dp: Float): Modifier = modifier.size(dp.dp)

    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(color(color), shape)

    /**
     * The colour becomes a SolidColor brush, which border draws along the given shape at the given
     * width in dp.
     */
    @JvmStatic fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(width.dp, SolidColor(color(color)), shape)

    /**
     * With enabled false the modifier is still added, but clicks do not reach onClick.
     */
    @JvmStatic fun clickable(modifier: Modifier, enabled: Boolean, onClick: () -> Unit): Modifier = modifier.clickable(enabled = enabled, onClick = onClick)

    /**
     * Example: alpha 0.5 with an opaque packed red returns red's packed value with only its alpha
     * replaced, which color() reads back as half-transparent red.
     */
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = color(color).copy(alpha = alpha).value.toLong()

    @JvmStatic fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)

    @JvmStatic fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    /**
     * Only the container colour is set; the other card colours keep CardDefaults' theme defaults.
     */
    @JvmStatic @Composable fun cardColors(containerColor: Long): CardColors = CardDefaults.cardColors(containerColor = color(containerColor))

    /** Space for the navigation bar below scrolling content. */
    @JvmStatic @Composable fun bottomSpacer() {
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }

    /**
     * material3 Text with every value given: Color.Unspecified is 16, TextUnit.Unspecified 0x7FC00000,
     * a text align of 0 is unspecified and a null style is the local text style.
     */
    @JvmStatic
    @Composable
    fun text(
        text: String, modifier: Modifier, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: Int, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?,
    ) {
        // overflow 2 maps to Ellipsis and 3 to Visible; any other code, including 1, gives Clip. A
        // non-null style replaces LocalTextStyle.current, and the explicit values passed here
        // still override that style.
        Text(
            text, modifier, color(color), fontSize = unit(fontSize), fontWeight = fontWeight, letterSpacing = unit(letterSpacing),
            textDecoration = textDecoration, textAlign = align(textAlign), lineHeight = unit(lineHeight),
            overflow = if (overflow == 2) TextOverflow.Ellipsis else if (overflow == 3) TextOverflow.Visible else TextOverflow.Clip,
            softWrap = softWrap, maxLines = maxLines, minLines = minLines, style = style ?: LocalTextStyle.current,
        )
    }

    /**
     * The upper 32 bits, read unsigned, pick the unit: 1 is Sp, 2 is Em and anything else is
     * Unspecified. The lower 32 bits are the float's bits. For example, 0x1_41800000 gives 16.sp,
     * and 0 gives Unspecified.
     */
    private fun unit(packed: Long): TextUnit = when (packed ushr 32) {
        1L -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Sp)
        2L -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Em)
        else -> TextUnit.Unspecified
    }

    /**
     * Codes outside 1 to 6, such as 7 or -1, fall to Unspecified as 0 does, so Text uses the
     * style's alignment.
     */
    private fun align(value: Int): TextAlign = when (value) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> TextAlign.Unspecified
    }
}
