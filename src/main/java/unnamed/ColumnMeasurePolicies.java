package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class ColumnMeasurePolicies {
    public static final ColumnMeasurePolicy defaultColumnMeasurePolicy = new ColumnMeasurePolicy(Modifiers.TOP, Keys.START);

    public static final ColumnMeasurePolicy rememberColumnMeasurePolicy(VerticalArrangement verticalArrangement, HorizontalAlignment horizontalAlignment, UiComposer composer, int i) {
        // The default arrangement and alignment return the shared defaultColumnMeasurePolicy
        // without touching the remembered slot.
        if (Intrinsics.areEqual(verticalArrangement, Modifiers.TOP) && Intrinsics.areEqual(horizontalAlignment, Keys.START)) {
            composer.startReplaceGroup(-1073830487);
            composer.end(false);
            return defaultColumnMeasurePolicy;
        }
        composer.startReplaceGroup(-1073779616);
        // Bits in masks 14 and 112 of i carry change state for each argument. A new policy is
        // built when either argument counts as changed or the slot is still empty.
        boolean changed = (((i & 14) ^ 6) > 4 && composer.changed(verticalArrangement)) || (i & 6) == 4;
        boolean changed2 = (((i & 112) ^ 48) > 32 && composer.changed(horizontalAlignment)) || (i & 48) == 32;
        boolean anyChanged = changed | changed2;
        Object rememberedValue = composer.rememberedValue();
        if (anyChanged || rememberedValue == Composables.EMPTY) {
            rememberedValue = new ColumnMeasurePolicy(verticalArrangement, horizontalAlignment);
            composer.updateRememberedValue(rememberedValue);
        }
        ColumnMeasurePolicy measurePolicy = (ColumnMeasurePolicy) rememberedValue;
        composer.end(false);
        return measurePolicy;
    }
}
