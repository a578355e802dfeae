package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace

object BrushDefaults {
  /** The color space of Color.Unspecified. */
  @JvmField val UNSPECIFIED: ColorSpace = Color.Unspecified.colorSpace
}
