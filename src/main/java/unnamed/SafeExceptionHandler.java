package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Only on API levels 26 and 27, forwards the throwable to the handler returned by Thread's
 * getUncaughtExceptionPreHandler, looked up by reflection.
 */
public final class SafeExceptionHandler extends AbstractHandler implements ExceptionHandler {
    /**
     * Holds this until the lookup runs, then the Method or null, so reflection normally happens
     * once. Concurrent first calls may each look it up.
     */
    private volatile Object _preHandler = this;

    public SafeExceptionHandler() {
        super(Keys.ExceptionKey);
    }

    @Override // unnamed.ExceptionHandler
    public final void handleUncaught(ExecutionContext executionContext, Throwable th) throws IllegalAccessException, InvocationTargetException {
        Object invoke;
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return;
        }
        Object obj = this._preHandler;
        Method method;
        if (obj != this) {
            method = (Method) obj;
        } else {
            try {
                method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", null);
                // invoke uses a null receiver, so only a public static method is accepted.
                if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                    method = null;
                }
            } catch (Throwable unused) {
                method = null;
            }
            this._preHandler = method;
        }
        if (method != null) {
            invoke = method.invoke(null, null);
        } else {
            invoke = null;
        }
        // A result that is not an UncaughtExceptionHandler is ignored.
        uncaughtExceptionHandler = invoke instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) invoke : null;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), th);
        }
    }
}
