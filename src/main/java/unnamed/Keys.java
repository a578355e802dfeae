package unnamed;

/** Node setters, defaults and context keys the library code passes on. */
final class Keys {
    /** ComposeUiNode setters: measure policy, locals, composite key hash, modifier. */
    static Object SET_MEASURE_POLICY;
    static Object SET_LOCALS;
    static Object SET_KEY_HASH;
    static Object SET_MODIFIER;
    /** Alignment.Start */
    static HorizontalAlignment START;
    /** CoroutineExceptionHandler.Key */
    static Object ExceptionKey;
}
