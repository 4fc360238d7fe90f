/*
 * Caches lists of CachedItem keyed by integer pairs, inheriting all behavior from
 * SizeLimitedCache.
 */
package unnamed

class IntPairListCache : SizeLimitedCache<Pair<Int, Int>, List<CachedItem>>(), KeyValueCache<Pair<Int, Int>, List<CachedItem>>
