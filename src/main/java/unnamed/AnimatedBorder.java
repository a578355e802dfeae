package unnamed;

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
        g50 composer = (g50) obj;
        int intValue = (Integer) obj2;
        // The low bits of intValue decide whether content is emitted. Otherwise composer.R runs
        // and nothing else.
        if (composer.O(intValue & 1, (intValue & 3) != 2)) {
            long j = this.$maxSize;
            boolean z = this.$expanded;
            Modifier2 modifier2 = this.$modifier;
            BorderColors borderColors = this.$colors;
            Object obj3 = on.a;
            // When $maxSize equals this constant, content is set directly on $modifier with no
            // explicit width or height.
            if (j == 9205357640488583168L) {
                composer.W(4389176);
                // The animation block is rebuilt only when $colors changes or nothing is
                // remembered yet. Byte 1 is used here and byte 0 in the other branch.
                boolean changedInstance = composer.h(borderColors);
                Object rememberedValue = composer.L();
                if (changedInstance || rememberedValue == obj3) {
                    rememberedValue = new ColorAnimationBlock(borderColors, (byte) 1);
                    composer.f0(rememberedValue);
                }
                ComposeUtils.setContent(modifier2, (AnimationScope) rememberedValue, z, composer, 0);
                composer.p(false);
            } else {
                composer.W(3458246);
                // Expanded content aligns to TOP, collapsed content to CENTER.
                PainterId alignment = z ? Alignments.TOP : Alignments.CENTER;
                // Width and height are unpacked from the single long $maxSize.
                Modifier2 sized = Sizing.sized(modifier2, SizeParts.widthOf(j), SizeParts.heightOf(j), 0.0f, 0.0f, 12);
                RememberedPainter rememberPainter = PainterDefaults.rememberPainter(alignment, Keys.DEFAULT, composer, 0);
                Integer valueOf = Integer.valueOf(Long.hashCode(composer.U));
                gw0 currentLocalMap = composer.l();
                Modifier2 materialized = Modifiers.materialize(composer, sized);
                Layouts.COMPANION.getClass();
                composer.Z();
                if (composer.T) {
                    composer.k(yd0.T);
                } else {
                    composer.i0();
                }
                // These four setters feed the painter, the local map, the hash and the
                // materialized modifier into the node in this order.
                hl1.h(Keys.LAYOUT, composer, rememberPainter);
                hl1.h(Keys.DENSITY, composer, currentLocalMap);
                hl1.h(Keys.HASH, composer, valueOf);
                hl1.e(composer);
                hl1.h(Keys.MODIFIER, composer, materialized);
                boolean changedInstance2 = composer.h(borderColors);
                Object rememberedValue2 = composer.L();
                if (changedInstance2 || rememberedValue2 == obj3) {
                    rememberedValue2 = new ColorAnimationBlock(borderColors, (byte) 0);
                    composer.f0(rememberedValue2);
                }
                AnimationScope animationScope = (AnimationScope) rememberedValue2;
                // Content inside the sized box uses the default transition instead of $modifier.
                ComposeUtils.setContent(TransitionsKt.DEFAULT, animationScope, z, composer, 6);
                composer.p(true);
                composer.p(false);
            }
        } else {
            composer.R();
        }
        return fo1.a;
    }
}
