package unnamed;

/**
 * The Composer as the library code calls it (Compose's ComposerImpl). Only the members it
 * uses; nothing in the app builds one.
 */
public abstract class UiComposer {
    public boolean inserting;
    public long compositeKeyHashCode;

    public abstract boolean shouldExecute(int parametersChanged, boolean shouldExecute);

    public abstract void startReplaceGroup(int key);

    public abstract void startRestartGroup(int key);

    /** Null when nothing was read that could recompose the group. */
    public abstract RestartScope endRestartGroup();

    public abstract void startDefaults();

    public abstract boolean defaultsInvalid();

    public abstract void endDefaults();

    public abstract boolean changedInstance(Object value);

    public abstract boolean changed(Object value);

    public abstract boolean changed(int value);

    /** Reads a CompositionLocal. */
    public abstract Object consume(Object key);

    public abstract Object rememberedValue();

    public abstract void updateRememberedValue(Object value);

    /** Ends the current group; isNode when it holds a node. */
    public abstract void end(boolean isNode);

    public abstract LocalValueMap currentCompositionLocalMap();

    public abstract void startReusableNode();

    public abstract void createNode(Object factory);

    public abstract void useNode();

    public abstract void skipToGroupEnd();

    /** The scope endRestartGroup returns; block takes the lambda that recomposes the group. */
    public static final class RestartScope {
        public Object block;
    }
}
