package unnamed;

import androidx.activity.result.ActivityResultCallback;

/** Merged small callbacks; variant 18 takes the notification permission's answer, which changes nothing. */
public final class CoroutineErrors implements ActivityResultCallback<Object> {
    private final byte variant;

    public CoroutineErrors(byte variant) {
        this.variant = variant;
    }

    @Override
    public void onActivityResult(Object result) {
    }

    /** An index out of a list's bounds: message says which. */
    public static void fail(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
