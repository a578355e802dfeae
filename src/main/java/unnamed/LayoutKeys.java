/*
 * Republishes UiConstants' start and vertical-centre alignments and its four node setters, plus
 * Compose's top-start alignment, as public constants.
 */
package unnamed;

import androidx.compose.ui.Alignment;

/** Alignments and the layout node setters, as UiConstants has them. */
public final class LayoutKeys {
    public static final Alignment.Horizontal ALIGN_START = UiConstants.START;
    public static final Alignment ALIGN_TOP_START = Alignment.Companion.getTopStart();
    public static final Alignment.Vertical ALIGN_CENTER_VERTICAL = UiConstants.CENTER_VERTICAL;
    /**
     * Each constant takes UiConstants' value once, when LayoutKeys is initialized.
     */
    public static final NodeSetter SET_MEASURE_POLICY = UiConstants.SET_MEASURE_POLICY;
    public static final NodeSetter SET_LOCALS = UiConstants.SET_LOCALS;
    public static final NodeSetter SET_KEY_HASH = UiConstants.SET_KEY_HASH;
    public static final NodeSetter SET_MODIFIER = UiConstants.SET_MODIFIER;

    private LayoutKeys() {}
}
