package unnamed;

import kotlinx.coroutines.flow.StateFlowKt;

/** kotlinx.coroutines.flow under its R8 name: j = MutableStateFlow(value). */
public final class xk0 {
    public static StatsFlow j(Object value) {
        return new StatsFlow(StateFlowKt.MutableStateFlow(value));
    }
}
