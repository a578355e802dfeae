package unnamed;

import kotlinx.coroutines.flow.StateFlowKt;

/** kotlinx.coroutines.flow under its R8 name: j = MutableStateFlow(value). */
public final class xk0 {
    public static StatsFlow j(Object value) {
        return new StatsFlow(StateFlowKt.MutableStateFlow(value));
    }

    /** Modifier.paint(painter, sizeToIntrinsics, alignment, contentScale, alpha, colorFilter), as ProxyUtils' fragment calls it. */
    public static xl0 L(xl0 modifier, ju0 painter, of alignment, d41 contentScale, float alpha, Object colorFilter, int defaults) {
        throw new UnsupportedOperationException();
    }
}
