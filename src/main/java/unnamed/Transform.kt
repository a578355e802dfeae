package unnamed

/** A one-argument function (kotlin's Function1) under the name its callers use. */
fun interface Transform<in T, out R> {
    fun apply(value: T): R
}
