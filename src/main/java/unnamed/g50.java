package unnamed;

/**
 * The Composer as the library fragments call it (Compose's ComposerImpl under R8 names). Only the
 * members they use; nothing in the app builds one.
 */
public abstract class g50 {
    /** inserting */
    public boolean T;
    /** compositeKeyHashCode */
    public long U;

    /** shouldExecute */
    public abstract boolean O(int parametersChanged, boolean shouldExecute);

    /** startReplaceGroup */
    public abstract void W(int key);

    /** startRestartGroup */
    public abstract void X(int key);

    /** endRestartGroup: null when nothing was read that could recompose the group. */
    public abstract RestartScope r();

    /** startDefaults */
    public abstract void T();

    /** defaultsInvalid */
    public abstract boolean x();

    /** endDefaults */
    public abstract void q();

    /** changedInstance */
    public abstract boolean h(Object value);

    /** changed */
    public abstract boolean f(Object value);

    /** changed(Int) */
    public abstract boolean d(int value);

    /** consume (a CompositionLocal) */
    public abstract Object j(Object key);

    /** rememberedValue */
    public abstract Object L();

    /** updateRememberedValue */
    public abstract void f0(Object value);

    /** end / endNode */
    public abstract void p(boolean isNode);

    /** currentCompositionLocalMap */
    public abstract gw0 l();

    /** startReusableNode */
    public abstract void Z();

    /** createNode */
    public abstract void k(Object factory);

    /** useNode */
    public abstract void i0();

    /** skipToGroupEnd */
    public abstract void R();

    /** The scope endRestartGroup returns; d takes the lambda that recomposes the group. */
    public static final class RestartScope {
        public Object d;
    }
}
