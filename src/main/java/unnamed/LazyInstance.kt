/*
 * Creates a value on the first read of instance and caches it; the lock ensures that concurrent
 * first reads run the initializer once.
 */
package unnamed

open class LazyInstance<InstanceClass>(_constructor: () -> InstanceClass) {

    private val initializer: () -> InstanceClass = _constructor

    @Volatile
    private var cached: InstanceClass? = null

    val instance: InstanceClass
        get() {
            synchronized(this) {
                var value = cached
                // A null result is not cached, so the initializer runs again on the next read.
                if (value == null) {
                    value = initializer()
                    cached = value
                }
                return value
            }
        }
}
