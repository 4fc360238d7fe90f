/*
 * Lazily creates one instance from a three-argument constructor lambda whose receiver is arg0,
 * using a volatile field and double-checked locking on the holder. init or getInstance(arg0, arg1,
 * arg2) must run first, because the argument-free getInstance throws ExceptionInInitializerError
 * while the instance is still null.
 */
package com.norvitix.mpsdk.utils.singleton

@Suppress("UNCHECKED_CAST")
open class SingletonHolder3<InstanceClass, Arg0Class, Arg1Class, Arg2Class>(_constructor: Arg0Class.(Arg1Class, Arg2Class) -> InstanceClass) {
    private val instanceConstructor: Arg0Class.(Arg1Class, Arg2Class) -> InstanceClass = _constructor

    @Volatile
    private var instance: InstanceClass? = null

    /**
     * Only the first creating call's arguments reach the constructor; later arguments are ignored.
     */
    fun getInstance(arg0: Arg0Class, arg1: Arg1Class, arg2: Arg2Class): InstanceClass {
        if (instance == null) {
            synchronized(this) {
                if (instance == null) {
                    instance = instanceConstructor(arg0, arg1, arg2)
                }
            }
        }
        return instance as InstanceClass
    }

    fun getInstance(): InstanceClass {
        return instance ?: throw ExceptionInInitializerError("This class not yet initialized")
    }

    fun init(arg0: Arg0Class, arg1: Arg1Class, arg2: Arg2Class): InstanceClass {
        return getInstance(arg0, arg1, arg2);
    }
}
