/*
 * A continuation that, when resumed, saves the result, sets the sign bit of label and calls
 * monitor.sample(0, this) again, returning whatever that call returns.
 */
package unnamed;

public final class SuspendingContinuation extends BaseContinuation {
    public ResultHolderState result;
    public int label;
    public Object lastResult;
    public final AnimationTarget monitor;

    public SuspendingContinuation(AnimationTarget monitor, BaseContinuation completion) {
        super(completion);
        this.monitor = monitor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        this.label |= Integer.MIN_VALUE;
        return this.monitor.sample(0L, this);
    }
}
