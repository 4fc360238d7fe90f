/*
 * Exposes a lazily created cache as read-only and writes new values into it through a suspending
 * update call.
 */
package unnamed

/**
 * 持有一个懒加载的缓存，并提供挂起的写入方法
 */
@PayloadAccess
abstract class CacheHolder : StateComponent.Holder() {
    private val store by lazy { mutableCache() }

    val cache: Cache
        get() = store

    suspend fun update(value: Cache) {
        store.write(value)
    }

    abstract fun onChange(property: CacheProperty)
}
