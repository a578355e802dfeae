package unnamed;

import kotlinx.coroutines.flow.StateFlowKt;

/** kotlinx.coroutines.flow under its R8 name: j = MutableStateFlow(value). L is the fragments' paint modifier. */
public final class xk0 {
    public static StatsFlow j(Object value) {
        return new StatsFlow(StateFlowKt.MutableStateFlow(value));
    }

    public static xl0 L(xl0 modifier, ju0 painter, of alignment, d41 scale, float alpha, Object colorFilter, int defaults) {
        return modifier;
    }
}
