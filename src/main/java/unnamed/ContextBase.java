package unnamed;

/** A key for coroutine context elements derived from a base key, with a safe cast. */
class ContextBase {
    ContextBase(ContextParent baseKey, ElementContext safeCast) {
    }
}

interface ContextParent {
}
