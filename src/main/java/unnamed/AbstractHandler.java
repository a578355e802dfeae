package unnamed;

/** A coroutine context element under its key. */
abstract class AbstractHandler {
    AbstractHandler(Object key) {
    }
}

/** Handles an uncaught exception of a coroutine. */
interface ExceptionHandler {
    void handleUncaught(ExecutionContext context, Throwable exception) throws Exception;
}

interface ExecutionContext {
}
