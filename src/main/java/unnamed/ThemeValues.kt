/*
 * Defines the app's theme as four text styles and five packed colours, with a DEFAULT instance
 * that LOCAL_THEME supplies when nothing is provided. Java screens read the colours as plain longs
 * through ThemeAccess, which consumes LOCAL_THEME from the composer.
 */
package unnamed

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's theme: the text styles and colours every screen reads from [ThemeLocals.LOCAL_THEME]. */
class ThemeValues(@JvmField val typography: Typography, @JvmField val colors: Colors) {
    class Typography(
        @JvmField val bodyStyle: TextStyle,
        @JvmField val smallStyle: TextStyle,
        @JvmField val labelStyle: TextStyle,
        @JvmField val captionStyle: TextStyle,
    )

    /** Packed colour values (`Color.value`), as the Java screens pass them on. */
    class Colors(
        @JvmField val primaryText: Long,
        @JvmField val secondaryText: Long,
        @JvmField val errorText: Long,
        @JvmField val mutedColor: Long,
        @JvmField val errorColor: Long,
    )

    companion object {
        /**
         * Color(argb).value is the colour's ULong packing, and toLong keeps the same bits so Java
         * code can hold it as an ordinary long.
         */
        private fun packed(argb: Long) = Color(argb).value.toLong()

        @JvmField
        val DEFAULT = ThemeValues(
            Typography(
                bodyStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp),
                smallStyle = TextStyle(fontSize = 13.sp, lineHeight = 18.sp),
                labelStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
                captionStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
            ),
            Colors(
                primaryText = packed(0xFF1B1B1F),
                secondaryText = packed(0xFF5F6170),
                errorText = packed(0xFFB3261E),
                mutedColor = packed(0xFF8A8D99),
                errorColor = packed(0xFFB3261E),
            ),
        )
    }
}

object ThemeLocals {
    /**
     * With staticCompositionLocalOf, a changed provided value recomposes all of the provided
     * content instead of tracking each reader. The lambda gives DEFAULT wherever no provider sets
     * a theme.
     */
    @JvmField
    val LOCAL_THEME = staticCompositionLocalOf { ThemeValues.DEFAULT }
}
