/*
 * Keeps cache entries in an in-memory list guarded by a coroutine mutex, and evicts expired
 * entries lazily during lookups. A tracked earliest-expiry time lets lookups made before that time
 * skip the eviction scan. Storing replaces same-key entries that match the strategy, and can lower
 * that time.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.math.min

internal class MemoryCacheStore : CacheStore {
    private val entries = mutableListOf<CacheEntry>()

    /**
     * Starts at 0, so the first lookup always runs eviction, which resets it; Long.MAX_VALUE means
     * no remaining entry has an expiry.
     */
    @Volatile
    private var oldestCookie = 0L
    private val mutex = Mutex()

    override suspend fun matching(strategy: CacheStrategy): List<CacheEntry> = mutex.withLock {
        val now = TimeSource.nowMillis()
        if (now >= oldestCookie) evictExpired(now)
        entries.filter { it.matches(strategy) }
    }

    override suspend fun store(strategy: CacheStrategy, entry: CacheEntry) {
        mutex.withLock {
            // Entries with blank keys are silently dropped.
            if (entry.key().isBlank()) return
            entries.removeAll { it.key() == entry.key() && it.matches(strategy) }
            entries += wrap(entry, strategy)
            entry.expiry()?.let {
                val expiry = it.expiresAtMillis()
                if (oldestCookie > expiry) oldestCookie = expiry
            }
        }
    }

    private fun evictExpired(now: Long) {
        entries.removeAll {
            val expiry = it.expiry() ?: return@removeAll false
            expiry.expiresAtMillis() < now
        }
        // Earliest expiry among the remaining entries
        var nextCookie = Long.MAX_VALUE
        for (e in entries) {
            e.expiry()?.let {
                nextCookie = min(nextCookie, it.expiresAtMillis())
            }
        }
        // Example: remaining expiries 500 and 300 give 300, so lookups before time 300 skip
        // eviction.
        oldestCookie = nextCookie
    }

    override fun close() {
        // Memory cache doesn't need closing
    }
}
