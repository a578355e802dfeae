package unnamed

/** R8-merged companion objects (the byte picks one; 25 is ProfileStore's). Holds Protocol's parser. */
class CipherHelper(@Suppress("UNUSED_PARAMETER") which: Byte) {
    companion object {
        /** The protocol whose stored value is [value], or null when none is. */
        @JvmStatic
        fun parseProtocol(value: String?): Protocol? = Protocol.entries.firstOrNull { it.value == value }
    }
}
