/*
 * Lazily builds one instance per factory object from a three-argument constructor lambda, guarding
 * both creation and reads with the object's monitor.
 */
package unnamed

open class SynchronizedFactory<out InstanceClass : Any, in Arg0Class, in Arg1Class, in Arg2Class>(
    _constructor: (arg0: Arg0Class, arg1: Arg1Class, arg2: Arg2Class) -> InstanceClass
) {

    private val factory: (arg0: Arg0Class, arg1: Arg1Class, arg2: Arg2Class) -> InstanceClass = _constructor

    @Volatile
    private var instance: InstanceClass? = null

    /**
     * Arguments only matter on the first call; later calls return the cached instance and ignore
     * them. getOrCreate behaves identically.
     */
    fun get(arg0: Arg0Class, arg1: Arg1Class, arg2: Arg2Class): InstanceClass {
        return synchronized(this) {
            instance ?: factory(arg0, arg1, arg2).also { instance = it }
        }
    }

    /**
     * Throws until get or getOrCreate has run once.
     */
    @Throws(Exception::class)
    fun requireInstance(): InstanceClass =
        synchronized(this) {
            instance ?: throw Exception("This class not yet initialized.")
        }

    fun getOrCreate(arg0: Arg0Class, arg1: Arg1Class, arg2: Arg2Class): InstanceClass {
        return synchronized(this) {
            instance ?: factory(arg0, arg1, arg2).also { instance = it }
        }
    }

}
