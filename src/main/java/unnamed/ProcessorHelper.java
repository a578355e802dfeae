package unnamed;

import android.util.LongSparseArray;

import com.zaldedor.connect.ui.MainActivity;

/** Applies view translation responses to a content-capture manager. */
final class ProcessorHelper {
    static void process(ProcessRequest request, LongSparseArray responses) {
    }
}

interface ProcessRequest {
}

interface ResultHolder {
}

/** The action an activity dispatches for a result. */
final class ResultAction {
    ResultAction(ResultHolder holder, MainActivity activity) {
    }
}

/** A cancellable continuation. */
interface CancellableContinuation {
    void resumeUndispatched(ContinuationDispatcher dispatcher);
}

interface ContinuationDispatcher {
}

/** A task that is handed to one handler unless it has completed. */
final class PendingTask {
    boolean completed;
    TaskHandler handler;
}

interface TaskHandler {
    void handle(PendingTask task);
}
