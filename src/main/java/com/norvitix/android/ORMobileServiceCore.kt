package com.norvitix.android

import android.content.Context

import com.belritec.util.Log

import dagger.android.DispatchingAndroidInjector

import unnamed.ComponentRegistry
import unnamed.InjectedField
import unnamed.InjectorProvider
import unnamed.MemberInjector
import unnamed.SingletonHolder

class ORMobileServiceCore private constructor(
    private val context: Context
) : InjectorProvider {

    @Volatile
    @field:InjectedField
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    // Injects the members once, double-checked under the instance lock.
    private fun checkInjector() {
        // The unlocked check keeps the common path lock-free. The second check under the lock
        // stops two threads from injecting twice.
        if (!this::dispatchingAndroidInjector.isInitialized) {
            synchronized(this) {
                if (!this::dispatchingAndroidInjector.isInitialized) {
                    injectorHolder().injectMembers(this@ORMobileServiceCore)
                    // A failed injection is only logged. Reading the field later throws
                    // UninitializedPropertyAccessException.
                    if (!this::dispatchingAndroidInjector.isInitialized) {
                        Log.wtf("The dispatchingAndroidInjector not init!")
                    }
                }
            }
        }
    }

    init {
        checkInjector()
    }

    private fun injectorHolder() = ComponentRegistry.registry().componentFor(context).memberInjector() as MemberInjector<ORMobileServiceCore>

    override fun provideInjector(): MemberInjector<Any> {
        // Checks again, so the field is set before the cast, in case construction did not inject
        // it.
        checkInjector()
        return dispatchingAndroidInjector as MemberInjector<Any>
    }


    /**
     * The constructor is private, so instances are only made through SingletonHolder.
     */
    companion object : SingletonHolder<ORMobileServiceCore, Context>(::ORMobileServiceCore)
}
