package unnamed;

import kotlin.Unit;

/**
 * Composable body for the border. It reads maxSize, expanded, modifier and colors when
 * invoked.
 */
public final class AnimatedBorder implements BiSuspendFunction {
    public final BorderColors colors;
    public final boolean expanded;
    public final long maxSize;
    public final Modifier2 modifier;

    public AnimatedBorder(long maxSize, boolean expanded, Modifier2 modifier, BorderColors colors) {
        this.maxSize = maxSize;
        this.expanded = expanded;
        this.modifier = modifier;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        // The low bits of changed decide whether content is emitted. Otherwise
        // composer.skipToGroupEnd runs and nothing else.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Object empty = Composables.EMPTY;
            // When maxSize equals this constant, content is set directly on modifier with no
            // explicit width or height.
            if (maxSize == 9205357640488583168L) {
                composer.startReplaceGroup(4389176);
                // The animation block is rebuilt only when colors changes or nothing is
                // remembered yet. Byte 1 is used here and byte 0 in the other branch.
                boolean colorsChanged = composer.changedInstance(colors);
                Object rememberedValue = composer.rememberedValue();
                if (colorsChanged || rememberedValue == empty) {
                    rememberedValue = new ColorAnimationBlock(colors, (byte) 1);
                    composer.updateRememberedValue(rememberedValue);
                }
                ComposeUtils.setContent(modifier, (AnimationScope) rememberedValue, expanded, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(3458246);
                // Expanded content aligns to TOP, collapsed content to CENTER.
                VerticalArrangement arrangement = expanded ? Alignments.TOP : Alignments.CENTER;
                // Width and height are unpacked from the single long maxSize.
                Modifier2 sized = Sizing.sized(modifier, SizeParts.widthOf(maxSize), SizeParts.heightOf(maxSize), 0.0f, 0.0f, 12);
                ColumnMeasurePolicy measurePolicy = ColumnMeasurePolicies.rememberColumnMeasurePolicy(arrangement, Keys.START, composer, 0);
                Integer keyHash = Integer.valueOf(Long.hashCode(composer.compositeKeyHashCode));
                LocalValueMap currentLocalMap = composer.currentCompositionLocalMap();
                Modifier2 materialized = Modifiers.materialize(composer, sized);
                Layouts.COMPANION.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(LayoutNode.CONSTRUCTOR);
                } else {
                    composer.useNode();
                }
                // These four setters feed the measure policy, the local map, the hash and the
                // materialized modifier into the node in this order.
                Updater.set(Keys.SET_MEASURE_POLICY, composer, measurePolicy);
                Updater.set(Keys.SET_LOCALS, composer, currentLocalMap);
                Updater.set(Keys.SET_KEY_HASH, composer, keyHash);
                Updater.applyCompositeKeyHash(composer);
                Updater.set(Keys.SET_MODIFIER, composer, materialized);
                boolean colorsChanged = composer.changedInstance(colors);
                Object rememberedValue = composer.rememberedValue();
                if (colorsChanged || rememberedValue == empty) {
                    rememberedValue = new ColorAnimationBlock(colors, (byte) 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                // Content inside the sized box uses the default transition instead of modifier.
                ComposeUtils.setContent(TransitionsKt.DEFAULT, (AnimationScope) rememberedValue, expanded, composer, 6);
                composer.end(true);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
