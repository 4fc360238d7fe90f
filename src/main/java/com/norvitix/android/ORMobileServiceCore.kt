/*
 * Provides a per-Context singleton that implements HasAndroidInjector by injecting its own
 * DispatchingAndroidInjector. The component comes from TextUnitType, built with the context.
 * Injection is attempted at construction and re-checked before each androidInjector() call.
 */
package com.norvitix.android

import android.content.Context

import com.belritec.util.Log

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

import unnamed.SingletonHolder
import unnamed.TextUnitType

class ORMobileServiceCore private constructor(
    private val context: Context
) : HasAndroidInjector {

    /**
     * Volatile lets the unlocked first isInitialized check see a write made inside another
     * thread's synchronized block.
     */
    @Volatile
    @field:Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    // Injects the members once, double-checked under the instance lock.
    private fun checkInjector() {
        if (!this::dispatchingAndroidInjector.isInitialized) {
            synchronized(this) {
                // The second check under the lock stops two racing threads from both injecting.
                if (!this::dispatchingAndroidInjector.isInitialized) {
                    injectorHolder().inject(this@ORMobileServiceCore)
                    // A failed injection is only logged, so the read in androidInjector() would
                    // then throw UninitializedPropertyAccessException.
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

    /**
     * Builds a fresh component on each call. The cast is unchecked.
     */
    private fun injectorHolder() = TextUnitType.create().context(context).build() as AndroidInjector<ORMobileServiceCore>

    override fun androidInjector(): AndroidInjector<Any> {
        checkInjector()
        return dispatchingAndroidInjector as AndroidInjector<Any>
    }


    /**
     * SingletonHolder creates the instance from the constructor reference, taking the Context as
     * its argument.
     */
    companion object : SingletonHolder<ORMobileServiceCore, Context>(::ORMobileServiceCore)
}
