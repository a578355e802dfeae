/*
 * Holds a lock, a running flag and a pending list; the constructor null-checks executor and keeps
 * neither argument.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class TaskQueue {
    public final Object lock;
    public boolean running = false;
    public final ArrayList pending;

    public TaskQueue(Executor executor, Callback callback) {
        executor.getClass();
        this.lock = new Object();
        this.pending = new ArrayList();
    }
}
