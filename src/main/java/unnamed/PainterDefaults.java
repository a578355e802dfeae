package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class PainterDefaults {
    public static final RememberedPainter emptyPainter = new RememberedPainter(Modifiers.NONE, Keys.DEFAULT);

    public static final RememberedPainter rememberPainter(PainterId painterId, nf contentScale, g50 composer, int i) {
        // The default alignment and scale return the shared emptyPainter without touching the
        // remembered slot.
        if (Intrinsics.areEqual(painterId, Modifiers.NONE) && Intrinsics.areEqual(contentScale, Keys.DEFAULT)) {
            composer.W(-1073830487);
            composer.p(false);
            return emptyPainter;
        }
        composer.W(-1073779616);
        // Bits in masks 14 and 112 of i carry change state for each argument. A new painter is
        // built when either argument counts as changed or the slot still holds on.a.
        boolean changed = (((i & 14) ^ 6) > 4 && composer.f(painterId)) || (i & 6) == 4;
        boolean changed2 = (((i & 112) ^ 48) > 32 && composer.f(contentScale)) || (i & 48) == 32;
        boolean z = changed | changed2;
        Object rememberedValue = composer.L();
        if (z || rememberedValue == on.a) {
            rememberedValue = new RememberedPainter(painterId, contentScale);
            composer.f0(rememberedValue);
        }
        RememberedPainter rememberedPainter = (RememberedPainter) rememberedValue;
        composer.p(false);
        return rememberedPainter;
    }
}
