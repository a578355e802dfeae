package unnamed;

/** The Composer as ConnectScreenContent2 calls it. */
interface UiComposer {
    void startReplaceGroup(int key);

    Object rememberedValue();

    void updateRememberedValue(Object value);

    /** Ends the current group; isNode when it holds a node. */
    void end(boolean isNode);
}
