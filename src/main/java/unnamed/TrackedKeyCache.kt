/*
 * Reports each key added to or removed from the cache to KeyTracker, after the parent's own
 * handling.
 */
package unnamed

class TrackedKeyCache(size: Int = 8) : KeyCache(true, size) {

    override fun snapshot(): KeySnapshot {
        return createSnapshot()
    }

    fun createSnapshot(): ListKeySnapshot {
        // Built from keys() at call time.
        return DefaultKeySnapshot(keys())
    }

    override fun onKeyAdded(key: String) {
        super.onKeyAdded(key)
        KeyTracker.track(key)
    }

    override fun onKeyRemoved(key: String) {
        super.onKeyRemoved(key)
        KeyTracker.untrack(key)
    }
}
