/*
 * Wraps an ActivityResultLauncher so callers start its registered request with an untyped input,
 * passed unchanged to launch.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

/** Starts a registered activity-result request. */
public final class ResultLauncher {
    private final ActivityResultLauncher<Object> launcher;

    public ResultLauncher(ActivityResultLauncher<Object> launcher) {
        this.launcher = launcher;
    }

    public void launch(Object input) {
        launcher.launch(input);
    }
}
