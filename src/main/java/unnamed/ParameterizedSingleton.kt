/*
 * Lazily builds one shared instance from the arguments of the first call. Each access locks on
 * this object, and later calls ignore their arguments.
 */
package unnamed

open class ParameterizedSingleton<T, A0, A1, A2, A3>(private val creator: (A0, A1, A2, A3) -> T) {
    @Volatile
    private var instance: T? = null

    fun get(a0: A0, a1: A1, a2: A2, a3: A3): T? {
        synchronized(this) {
            if (instance == null) instance = creator(a0, a1, a2, a3)
            return instance
        }
    }

    fun getWithScope(a0: A0, a1: A1, a2: A2, a3: A3): T? {
        synchronized(this) {
            if (instance == null) {
                instance = creator(a0, a1, a2, a3)
            }
            return instance
        }
    }

    /**
     * Throws instead of creating when no earlier get call has built the instance.
     */
    val existing: T?
        @Throws(Exception::class)
        get() {
            synchronized(this) {
                if (instance == null)
                    throw Exception("This class not yet initialized.")
                return instance
            }
        }
}
