package unnamed

/**
 * The obfuscator's router for the request-map copy that HomeChartRepositoryImpl,
 * NewsSr1RemoteRepository and OfferRemoteDataSource call (ids 666502985, -666502982): selector
 * first + second 3 takes {map, map} and gives a new mutable copy of the map, which the callers then
 * fill with paging keys. Written from those callers; no router of the tree held it.
 */
object MapUtils {
    @JvmStatic
    fun dispatch(args: Array<out Any?>, first: Int, second: Int, third: Int): Any? = when (first + second) {
        3 -> LinkedHashMap(args[0] as Map<*, *>)
        else -> throw IllegalArgumentException("selector " + (first + second))
    }
}
