package unnamed

/** Where an exit lookup reports its result, under the name of the way it looked ("name" or "ip"). */
fun interface LookupReporter {
    fun report(result: Pair<String, IpResult>)
}
