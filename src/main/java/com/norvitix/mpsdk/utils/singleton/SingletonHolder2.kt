/*
 * Lazily creates one instance from a two-argument constructor lambda whose receiver is arg0, using
 * double-checked locking on the holder. init or getInstance(arg0, arg1) must run before the
 * argument-free getInstance, which throws while the instance is still null.
 */
package com.norvitix.mpsdk.utils.singleton

@Suppress("UNCHECKED_CAST")
open class SingletonHolder2<InstanceClass, Arg0Class, Arg1Class>(_constructor: Arg0Class.(Arg1Class) -> InstanceClass) {
    private val instanceConstructor: Arg0Class.(Arg1Class) -> InstanceClass = _constructor

    @Volatile
    private var instance: InstanceClass? = null

    /**
     * Arguments from later calls are ignored once the instance exists.
     */
    fun getInstance(arg0: Arg0Class, arg1: Arg1Class): InstanceClass {
        if (instance == null) {
            synchronized(this) {
                if (instance == null) {
                    instance = instanceConstructor(arg0, arg1)
                }
            }
        }
        return instance as InstanceClass
    }

    fun getInstance(): InstanceClass {
        return instance ?: throw ExceptionInInitializerError("This class not yet initialized")
    }

    fun init(arg0: Arg0Class, arg1: Arg1Class): InstanceClass {
        return getInstance(arg0, arg1);
    }
}
