/*
 * On API levels 26 and 27 only, passes an uncaught exception to the thread pre-handler returned by
 * Thread.getUncaughtExceptionPreHandler, which is found by reflection once and cached.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class SafeExceptionHandler extends AbstractHandler implements ExceptionHandler {
    /**
     * Holds this until the lookup runs, then the Method or null; this marks not yet looked up,
     * while null means looked up and unusable.
     */
    private volatile Object _preHandler = this;

    public SafeExceptionHandler() {
        super(Keys.ExceptionKey);
    }

    @Override
    public final void handleUncaught(ExecutionContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        Object preHandler;
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return;
        }
        Object cached = this._preHandler;
        Method method;
        if (cached != this) {
            method = (Method) cached;
        } else {
            try {
                method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", null);
                // A method that is not both public and static is treated as absent, since it is
                // later invoked with no receiver.
                if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                    method = null;
                }
            } catch (Throwable unused) {
                method = null;
            }
            this._preHandler = method;
        }
        if (method != null) {
            preHandler = method.invoke(null, null);
        } else {
            preHandler = null;
        }
        // A return value that is null or not an UncaughtExceptionHandler means nothing is called.
        uncaughtExceptionHandler = preHandler instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) preHandler : null;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
        }
    }
}
