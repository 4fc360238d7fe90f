/*
 * Lazily builds one instance from a constructor lambda whose receiver is arg0, guarded by a
 * volatile field and double-checked locking on the holder. init and getInstance(arg0) both create
 * or return the instance, while the argument-free getInstance only reads it.
 */
package com.norvitix.mpsdk.utils.singleton

@Suppress("UNCHECKED_CAST")
open class SingletonHolder1<InstanceClass, Arg0Class>(_constructor: Arg0Class.() -> InstanceClass) {
    private val instanceConstructor: Arg0Class.() -> InstanceClass = _constructor

    @Volatile
    private var instance: InstanceClass? = null

    /**
     * Only the argument of the first creating call is used; later calls with other arguments get
     * the existing instance.
     */
    open fun getInstance(arg0: Arg0Class): InstanceClass {
        if (instance == null) {
            synchronized(this) {
                if (instance == null) {
                    instance = instanceConstructor(arg0)
                }
            }
        }
        return instance as InstanceClass
    }

    open fun getInstance(): InstanceClass {
        // Throws until init or getInstance(arg0) has created the instance.
        return instance ?: throw ExceptionInInitializerError("This class not yet initialized")
    }

    open fun init(arg0: Arg0Class): InstanceClass {
        return getInstance(arg0);
    }
}
