/*
 * Creates Compose mutable state with structural equality, so assigning a value equal by equals()
 * to the current one causes no recomposition. mutableStateOf is an alias.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class StateFactory {
    private StateFactory() {}

    /** {@code mutableStateOf(value)}: a state Compose observes. */
    public static MutableState stateOf(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static MutableState mutableStateOf(Object value) {
        return stateOf(value);
    }
}
