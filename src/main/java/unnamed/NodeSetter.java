package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** One of ComposeUiNode's property setters, as applied to a layout node. */
public final class NodeSetter implements Function2<Object, Object, Unit> {
    private final Function2<Object, Object, Unit> setter;

    @SuppressWarnings("unchecked")
    public NodeSetter(Function2<?, ?, Unit> setter) {
        this.setter = (Function2<Object, Object, Unit>) setter;
    }

    @Override
    public Unit invoke(Object node, Object value) {
        return setter.invoke(node, value);
    }
}
