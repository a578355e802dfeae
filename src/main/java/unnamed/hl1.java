package unnamed;

/** Updater.set and the composite-hash step that emitting a layout node calls. */
final class hl1 {
    static void h(Object setter, g50 composer, Object value) {
    }

    static void e(g50 composer) {
    }
}
