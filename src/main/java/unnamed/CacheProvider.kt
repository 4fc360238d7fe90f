/*
 * Declares a single-method contract for obtaining a SharedCache.
 */
package unnamed

interface CacheProvider {
    fun getCache(): SharedCache
}
