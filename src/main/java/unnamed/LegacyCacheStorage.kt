/*
 * Declares the older cache storage contract (find, store and findAll, looked up by URL) and
 * exposes one shared instance plus a factory.
 */
package unnamed

@Deprecated(message = "Use new [CacheStorage] instead.")
public abstract class LegacyCacheStorage {
    public abstract fun find(request: UrlInfo, varyKeys: Map<String, String>): CacheEntry

    public abstract fun store(request: UrlInfo, cause: CacheEntry)

    public abstract fun findAll(request: UrlInfo): Set<CacheEntry>

    public companion object {
        public val shared: LegacyCacheStorage = SharedLegacyCacheStorage

        /**
         * Creates a new storage instance on each call.
         */
        public val factory: () -> LegacyCacheStorage = { LegacyCacheStorageImpl() }
    }
}
