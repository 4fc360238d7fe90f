package unnamed

/**
 * Combines a [Cache] with a [Source] that uses other key and value types.
 *
 * The key of every request is converted into a key of the source with [Mapping.keyFn], and the values
 * read from the source are converted back into responses of the cache with [Mapping.valueFn].
 *
 * Note that all responses of the source are filtered for null values.
 */
class MappedCache<K, V, REQ, RESP, K1, V1> private constructor(
        private var cache: Cache<K, V, REQ, RESP>,
        private var source: Source<K1, V1>,
        private var config: Mapping<K, RESP, K1, V1>
) {

    companion object {

        fun <K, V, REQ, RESP, K1, V1> create(cache: Cache<K, V, REQ, RESP>,
                                             source: Source<K1, V1>, configure: Mapping<K, RESP, K1, V1>.() -> Unit): MappedCache<K, V, REQ, RESP, K1, V1> {
            // configure runs once on a fresh Mapping, and any function it does not set keeps the
            // cast default.
            return MappedCache(cache, source, Mapping<K, RESP, K1, V1>().apply(configure))
        }
    }

    /**
     * Both defaults are unchecked casts. They only fit when the source uses the cache's key type
     * and its values are already responses. Otherwise a ClassCastException appears later, where
     * the value is used.
     */
    class Mapping<K, V, K1, V1> {
        var keyFn :(K) -> K1 = {
            @Suppress("UNCHECKED_CAST")
            it as K1
        }
        var valueFn: (V1) -> V = @Suppress("UNCHECKED_CAST") { it as V }

        fun key(fn: (K) -> K1) {
            keyFn = fn
        }

        fun value(fn: (V1) -> V) {
            valueFn = fn
        }
    }

    /**
     * Creates a [Cache] that requests both the wrapped cache and the mapped source and merges
     * the two results with [combine].
     */
    fun createCache(combine : (Pending<RESP>, Pending<RESP>) -> Pending<RESP>) : Cache<K, V, REQ, RESP> {
        return object : AbstractCache<K, V, REQ, RESP>() {

            override fun requestActual(req: REQ) : Pending<RESP> {
                val cachedValue = cache.request(req)
                // The source key comes from the wrapped cache's own key conversion followed by
                // keyFn. Null values are dropped first, so valueFn never receives null.
                val uncachedValue = source[ config.keyFn(cache.convertKeyActual(req)) ]
                        .filter { it.value != null }
                        .map { config.valueFn(it.value!!)}
                // Both lookups are already issued here, and combine alone decides how the two
                // results merge.
                return combine(cachedValue, uncachedValue)
            }

            override fun convertKeyActual(req: REQ) = cache.convertKeyActual(req)

            override fun convertValActual(req: REQ, resp: RESP) = cache.convertValActual(req, resp)

        }
    }
}
