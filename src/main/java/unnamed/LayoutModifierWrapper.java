/*
 * Passes content and a lookahead context straight to ContextBase and adds nothing.
 */
package unnamed;

public final class LayoutModifierWrapper extends ContextBase {
    public LayoutModifierWrapper(ContextParent content, ElementContext lookaheadDelegate) {
        super(content, lookaheadDelegate);
    }
}
