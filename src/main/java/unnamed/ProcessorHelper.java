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

/** A cancellable continuation: E resumes it undispatched. */
interface gi {
    void E(t60 dispatcher);
}

interface t60 {
}

/** A task that is handed to one handler unless it has completed. */
final class PendingTask {
    boolean completed;
    TaskHandler handler;
}

interface TaskHandler {
    void handle(PendingTask task);
}
