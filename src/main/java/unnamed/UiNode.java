package unnamed;

public final class UiNode {
    public static final NodeFactory CONSTRUCTOR = new NodeFactory();

    private UiNode() {}
}
