package unnamed;

import kotlin.Unit;

/**
 * Composable body for the border. It reads $maxSize, $expanded, $modifier and $colors when
 * invoked.
 */
public final class AnimatedBorder implements BiSuspendFunction {
    public final BorderColors $colors;
    public final boolean $expanded;
    public final long $maxSize;
    public final Modifier2 $modifier;

    public AnimatedBorder(long j, boolean z, Modifier2 modifier2, BorderColors borderColors) {
        this.$maxSize = j;
        this.$expanded = z;
        this.$modifier = modifier2;
        this.$colors = borderColors;
    }

    @Override // unnamed.BiSuspendFunction
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int intValue = (Integer) obj2;
        // The low bits of intValue decide whether content is emitted. Otherwise composer.skipToGroupEnd runs
        // and nothing else.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            long j = this.$maxSize;
            boolean z = this.$expanded;
            Modifier2 modifier2 = this.$modifier;
            BorderColors borderColors = this.$colors;
            Object obj3 = ComposerConstants.EMPTY;
            // When $maxSize equals this constant, content is set directly on $modifier with no
            // explicit width or height.
            if (j == 9205357640488583168L) {
                composer.startReplaceGroup(4389176);
                // The animation block is rebuilt only when $colors changes or nothing is
                // remembered yet. Byte 1 is used here and byte 0 in the other branch.
                boolean changedInstance = composer.changedInstance(borderColors);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == obj3) {
                    rememberedValue = new ColorAnimationBlock(borderColors, (byte) 1);
                    composer.updateRememberedValue(rememberedValue);
                }
                ComposeUtils.setContent(modifier2, (AnimationScope) rememberedValue, z, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(3458246);
                // Expanded content aligns to TOP, collapsed content to CENTER.
                VerticalArrangement alignment = z ? Alignments.TOP : Alignments.CENTER;
                // Width and height are unpacked from the single long $maxSize.
                Modifier2 sized = Sizing.sized(modifier2, SizeParts.widthOf(j), SizeParts.heightOf(j), 0.0f, 0.0f, 12);
                ColumnMeasurePolicy measurePolicy = ColumnMeasurePolicies.rememberColumnMeasurePolicy(alignment, Keys.START, composer, 0);
                Integer valueOf = Integer.valueOf(Long.hashCode(composer.compositeKeyHashCode));
                LocalValueMap currentLocalMap = composer.currentCompositionLocalMap();
                Modifier2 materialized = Modifiers.materialize(composer, sized);
                Layouts.COMPANION.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(LayoutNode.CONSTRUCTOR);
                } else {
                    composer.useNode();
                }
                // These four setters feed the painter, the local map, the hash and the
                // materialized modifier into the node in this order.
                Updater.set(Keys.SET_MEASURE_POLICY, composer, measurePolicy);
                Updater.set(Keys.SET_LOCALS, composer, currentLocalMap);
                Updater.set(Keys.SET_KEY_HASH, composer, valueOf);
                Updater.applyCompositeKeyHash(composer);
                Updater.set(Keys.SET_MODIFIER, composer, materialized);
                boolean changedInstance2 = composer.changedInstance(borderColors);
                Object rememberedValue2 = composer.rememberedValue();
                if (changedInstance2 || rememberedValue2 == obj3) {
                    rememberedValue2 = new ColorAnimationBlock(borderColors, (byte) 0);
                    composer.updateRememberedValue(rememberedValue2);
                }
                AnimationScope animationScope = (AnimationScope) rememberedValue2;
                // Content inside the sized box uses the default transition instead of $modifier.
                ComposeUtils.setContent(TransitionsKt.DEFAULT, animationScope, z, composer, 6);
                composer.end(true);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
