/*
 * Wraps another Action: invoke runs it, drops its return value and always returns Unit.
 */
package unnamed;

import kotlin.Unit;

/** A click that runs another action. */
public final class ActionWrapper implements Action {
    private final Action action;
    private final byte variant;

    /**
     * The variant byte is stored as given.
     */
    public ActionWrapper(Action action, byte variant) {
        this.action = action;
        this.variant = variant;
    }

    @Override
    public Unit invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
