/*
 * Keeps one lazily created instance per holder object, built by a supplied function from five
 * arguments or from one. Every read and the first creation run inside synchronized(this), so
 * concurrent first calls create a single instance, and arguments given after creation are ignored.
 * The throwing getters only read, and they fail until a creating getter has succeeded.
 */
package unnamed

/** Creates one instance from five arguments on first use and keeps it. */
class MultiArgSingletonHolder<out InstanceClass, in Arg0Class, in Arg1Class, in Arg2Class, in Arg3Class, in Arg4Class>(private val initializer: (Arg0Class, Arg1Class, Arg2Class, Arg3Class, Arg4Class) -> InstanceClass) {
    @Volatile
    private var instance: InstanceClass? = null

    /**
     * If the initializer throws, nothing is stored and the next call runs it again; a null result
     * is not kept either, because the elvis operator treats it as missing.
     */
    fun get(dividerTricks:Arg0Class, parent:Arg1Class, depth:Arg2Class, wrapMode:Arg3Class, padding:Arg4Class): InstanceClass {
        synchronized(this){
            return  instance ?: initializer(dividerTricks, parent, depth, wrapMode, padding).also {
                instance = it
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    fun getWithCast(dividerTricks:Arg0Class, parent:Arg1Class, depth:Arg2Class, wrapMode:Arg3Class, padding:Arg4Class): InstanceClass{
        synchronized(this){
            return  instance ?: (this as MultiArgSingletonHolder<InstanceClass, Arg0Class, Arg1Class, Arg2Class, Arg3Class, Arg4Class>).initializer(dividerTricks, parent, depth, wrapMode, padding).also {
                instance=it
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    @Throws(Exception::class)
    fun getOrThrow():InstanceClass{
        synchronized(this){
            // Throws until get or getWithCast has stored an instance.
            return instance ?: throw Exception("This class not yet initialized.")
        }

    }

}

/** Creates one instance from one argument on first use and keeps it; companion objects extend it. */
open class SingletonHolder<InstanceClass, Arg0Class>(creator: (Arg0Class) -> InstanceClass) {
    private val creator: ((Arg0Class) -> InstanceClass)
    @Volatile
    private var instance: InstanceClass? = null

    init {
        this.creator = creator
    }
    /**
     * Follows the same path as getOrCreate: the first argument builds the instance, and later
     * calls return it unchanged even when given a different arg.
     */
    fun getInstance(arg: Arg0Class): InstanceClass {
        return synchronized(this) {
            val i = instance
                i ?: let {
                    val created = creator(arg)
                    instance = created
                    created
                }
        }
    }

    @Throws(Exception::class)
    fun getExisting(): InstanceClass {
        return synchronized(this) {
            val i = instance
                i ?: throw Exception("This class not yet initialized.")
        }
    }

    fun getOrCreate(arg: Arg0Class): InstanceClass {
        return synchronized(this) {
            val i = instance
                i ?: let {
                    val created = creator(arg)
                    instance = created
                    created
                }
        }
    }
}
