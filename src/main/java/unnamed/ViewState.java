package unnamed;

/** A state that is either active or new, with an optional placeholder. */
public interface ViewState {
    boolean isActive();

    ContentSlot getPlaceholder();
}

interface ContentSlot {
}
