package unnamed;

/** Node setters, defaults and context keys the fragments pass on. */
final class Keys {
    /** ComposeUiNode setters: measure policy, locals, composite key hash, modifier. */
    static Object LAYOUT;
    static Object DENSITY;
    static Object HASH;
    static Object MODIFIER;
    /** Alignment.Start */
    static nf DEFAULT;
    /** CoroutineExceptionHandler.Key */
    static Object ExceptionKey;
}
