/*
 * Exposes Compose's TextRange type and its start-end factory in this package.
 */
package unnamed

typealias TextRange = androidx.compose.ui.text.TextRange

fun TextRange(start: Int, end: Int): TextRange = androidx.compose.ui.text.TextRange(start, end)
