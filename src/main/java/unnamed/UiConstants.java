package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;

/** Alignments and the setters a layout node gets its measure policy, locals, key hash and modifier through. */
public final class UiConstants {
    /** The edit-command sink the PropertyMergeFunction fragment sends to. */
    static CommandSink COMMAND_SINK;
    public static final Alignment.Horizontal START = Alignment.Companion.getStart();
    public static final Alignment CENTER = Alignment.Companion.getCenter();
    public static final Alignment.Horizontal CENTER_HORIZONTAL = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Vertical CENTER_VERTICAL = Alignment.Companion.getCenterVertically();
    public static final NodeSetter SET_MEASURE_POLICY = new NodeSetter(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final NodeSetter SET_LOCALS = new NodeSetter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final NodeSetter SET_KEY_HASH = new NodeSetter(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final NodeSetter SET_MODIFIER = new NodeSetter(ComposeUiNode.Companion.getSetModifier());

    private UiConstants() {}
}
