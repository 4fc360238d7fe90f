/*
 * Wraps a TaskPool with a per-key cache: store writes through to the delegate and reloads that
 * key's set, while match and items fetch a key from the delegate only on first use.
 */
package unnamed

class CachingTaskPool(private val delegate: TaskPool) : TaskPool {

    private val cache = CacheMap<TaskKey, MutableSet<TaskItem>>()

    override suspend fun store(key: TaskKey, item: TaskItem) {
        delegate.store(key, item)
        // Reloading after each store keeps the cached set in step with the delegate.
        cache[key] = delegate.items(key)
    }

    // Returns the first cached item whose attributes contain every given key/value pair.
    override suspend fun match(key: TaskKey, values: Map<String, String>): TaskItem? {
        if (!cache.containsKey(key)) {
            cache[key] = delegate.items(key)
        }
        cache.getValue(key).forEach { item ->
            if (values.isEmpty()) {
                return item
            }
            if (values.all { (attr, value) -> item.attributes[attr] == value }) {
                return item
            }
        }
        return null
    }

    override suspend fun items(key: TaskKey): MutableSet<TaskItem> {
        if (!cache.containsKey(key)) {
            cache[key] = delegate.items(key)
        }
        return cache.getValue(key)
    }

}
