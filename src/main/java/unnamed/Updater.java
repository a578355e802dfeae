package unnamed;

/** Updater.set and the composite-hash step that emitting a layout node calls. */
final class Updater {
    static void set(Object setter, UiComposer composer, Object value) {
    }

    static void applyCompositeKeyHash(UiComposer composer) {
    }
}
