package unnamed;

/** A pointer icon. */
public interface PointerIconSpec {
}

/** A system pointer icon of the given PointerIcon type. */
final class SystemPointerIcon implements PointerIconSpec {
    int iconType;
}

interface PointerInputData {
}

interface FrameClock {
}
