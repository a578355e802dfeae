/*
 * Builds a modifier on each call inside a composition. The modifier joins an indication from the
 * stored provider with a ToggleElement that carries the toggle state, the enabled flag and the
 * role. The changed flags are unboxed but not used, and the marker constructor argument is not
 * stored.
 */
package unnamed;

/**
 * A composed tri-state toggleable with an indication; both share one remembered interaction
 * source.
 */
public final class TriStateToggleableModifier implements ComposableLambda {

    public final IndicationProvider indication;
    public final ToggleState state;
    public final boolean enabled;
    public final ClickRole role;

    public TriStateToggleableModifier(IndicationProvider indication, ToggleState state, boolean enabled, ClickRole role, SyntheticMarker marker) {
        this.indication = indication;
        this.state = state;
        this.enabled = enabled;
        this.role = role;
    }

    @Override
    public final Object invoke(Object modifier, Object composerArg, Object changed) {
        UiComposer composer = (UiComposer) composerArg;
        ((Number) changed).intValue();
        // composer.end(false) closes this group just before returning, and the remember call must
        // stay between the two.
        composer.startReplaceGroup(-1525724089);
        Object remembered = composer.rememberedValue();
        // Created only on the first composition at this position. Later calls reuse it, so the
        // indication and the toggle element keep receiving the same interactions object.
        if (remembered == Composables.EMPTY) {
            remembered = new MutableInteractions();
            composer.updateRememberedValue(remembered);
        }
        MutableInteractions interactions = (MutableInteractions) remembered;
        Modifier2 indicated = IndicationModifiers.indication(BaseModifier.INSTANCE, interactions, this.indication);
        Modifier2 result = indicated.then(new ToggleElement(this.state, interactions, null, this.enabled, this.role, null));
        composer.end(false);
        return result;
    }
}
