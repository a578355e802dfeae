package unnamed;

/** A Modifier node: isAttached while it is part of a node chain. */
public class BaseNode {
    public boolean isAttached;
}
