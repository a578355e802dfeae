package unnamed;

public final class ConnectScreenContent2 implements ComposableLambda {

    public final IndicationProvider style;
    public final ToggleState state;
    public final boolean enabled;
    public final ClickRole shape;

    public ConnectScreenContent2(IndicationProvider style, ToggleState state, boolean enabled, ClickRole shape, SyntheticMarker marker) {
        this.style = style;
        this.state = state;
        this.enabled = enabled;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2) {
        UiComposer composer = (UiComposer) obj1;
        ((Number) obj2).intValue();
        composer.startReplaceGroup(-1525724089);
        // The interaction source is created once, on the first run, and reused on every later run.
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerConstants.EMPTY) {
            remembered = new MutableInteractions();
            composer.updateRememberedValue(remembered);
        }
        MutableInteractions interactions = (MutableInteractions) remembered;
        Modifier2 indicated = IndicationModifiers.indication(BaseModifier.INSTANCE, interactions, this.style);
        // The indication and the toggle element share that one instance, so presses on the toggle
        // drive the indication.
        Modifier2 result = indicated.then(new ToggleElement(this.state, interactions, null, this.enabled, this.shape, null));
        // Closes the replace group opened above. The start and end calls must stay paired.
        composer.end(false);
        return result;
    }
}
