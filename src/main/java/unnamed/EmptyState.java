/*
 * A ViewState that never supplies a placeholder and differs only by its active flag.
 */
package unnamed;

public final class EmptyState implements ViewState {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public ContentSlot getPlaceholder() {
        return null;
    }

    @Override
    public String toString() {
        // Prints Empty{Active} when active, else Empty{New}.
        return "Empty{" + (active ? "Active" : "New") + '}';
    }
}
