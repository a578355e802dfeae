package unnamed

/** Which apps the tunnel carries: all of them, only the listed ones, or all but the listed ones. */
enum class SplitMode { ALL, ONLY_LISTED, EXCEPT_LISTED }
