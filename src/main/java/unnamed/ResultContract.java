/*
 * Wraps one of two AndroidX activity-result contracts behind a single raw Object-to-Object
 * contract that is picked once in the constructor. Each of the three overrides forwards to it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/** Merged activity-result contracts: 1 starts an activity for its result, 0 asks for a permission. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ResultContract extends ActivityResultContract<Object, Object> {
    private final ActivityResultContract contract;

    // Any byte other than 1 selects the permission request, so 0 and every other value behave
    // alike.
    public ResultContract(byte variant) {
        this.contract = variant == 1 ? new ActivityResultContracts.StartActivityForResult() : new ActivityResultContracts.RequestPermission();
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        // Input must be an Intent for variant 1 and a permission name otherwise. With raw types, a
        // mismatch surfaces only as a runtime cast failure.
        return contract.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        // Forwarding keeps the permission contract's immediate result when the permission is
        // already granted, so no request is launched.
        return contract.getSynchronousResult(context, input);
    }
}
