package unnamed;

/** An Indication. */
interface IndicationProvider {
}

/** A ToggleableState. */
interface ToggleState {
}

/** A semantics Role. */
interface ClickRole {
}

/** The onClick lambda a toggleable captures. */
final class SyntheticMarker {
}

/** A MutableInteractionSource. */
final class MutableInteractions {
}
