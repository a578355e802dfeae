/*
 * A Runnable whose run performs one of four actions picked by the variant byte, casting first and
 * second to that action's types.
 */
package unnamed;

import android.util.LongSparseArray;

import com.zaldedor.connect.ui.MainActivity;

public final class TaskRunnable implements Runnable {
    public final byte variant;
    public final Object first;
    public final Object second;

    public TaskRunnable(Object first, Object second, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Variant 0 processes the request against the sparse array, 1 dispatches a ResultAction
        // built from the holder and the activity, 2 calls resumeUndispatched on the continuation
        // with the dispatcher, and any other value runs the pending task.
        switch (variant) {
            case 0:
                ProcessorHelper.process((ProcessRequest) first, (LongSparseArray) second);
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) first;
                ResultHolder resultHolder = (ResultHolder) second;
                mainActivity.dispatcher.dispatch(new ResultAction(resultHolder, mainActivity));
                return;
            case 2:
                ((CancellableContinuation) first).resumeUndispatched((ContinuationDispatcher) second);
                return;
            default:
                PendingTask pendingTask = (PendingTask) first;
                TaskHandler taskHandler = (TaskHandler) second;
                // A completed task is left alone; otherwise its handler field is set before handle
                // runs.
                if (pendingTask.completed) {
                    return;
                }
                pendingTask.handler = taskHandler;
                taskHandler.handle(pendingTask);
                return;
        }
    }
}
