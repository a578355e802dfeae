package unnamed;

import android.util.LongSparseArray;

import com.zaldedor.connect.ui.MainActivity;

/**
 * variant fixes which types first and second hold and which call runs.
 */
public final class TaskRunnable implements Runnable {
    public final byte variant;
    public final Object first;
    public final Object second;

    public TaskRunnable(Object obj, Object obj2, byte b) {
        this.variant = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.variant;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (b) {
            case 0:
                ProcessorHelper.process((ProcessRequest) obj2, (LongSparseArray) obj);
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) obj2;
                ResultHolder resultHolder = (ResultHolder) obj;
                mainActivity.dispatcher.dispatch(new ResultAction(resultHolder, mainActivity));
                return;
            case 2:
                ((CancellableContinuation) obj2).resumeUndispatched((ContinuationDispatcher) obj);
                return;
            default:
                PendingTask pendingTask = (PendingTask) obj2;
                TaskHandler taskHandler = (TaskHandler) obj;
                // A completed task is never handed to a handler. Otherwise the handler is recorded
                // before handle runs.
                if (pendingTask.completed) {
                    return;
                }
                pendingTask.handler = taskHandler;
                taskHandler.handle(pendingTask);
                return;
        }
    }
}
