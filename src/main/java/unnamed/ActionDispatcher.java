package unnamed;

/** Dispatches an activity's result action. */
interface ActionDispatcher {
    void dispatch(ResultAction action);
}
