/*
 * Lazily builds one instance from the constructor lambda on the first getInstance call and returns
 * that same instance afterwards, using a volatile field and double-checked locking on the holder.
 */
package com.norvitix.mpsdk.utils.singleton

@Suppress("UNCHECKED_CAST")
open class SingletonHolder<InstanceClass>(_constructor: () -> InstanceClass) {
    private val instanceConstructor: () -> InstanceClass = _constructor

    @Volatile
    private var instance: InstanceClass? = null

    open fun getInstance(): InstanceClass {
        if (instance == null) {
            synchronized(this) {
                if (instance == null) {
                    instance = instanceConstructor()
                }
            }
        }
        return instance as InstanceClass
    }
}
