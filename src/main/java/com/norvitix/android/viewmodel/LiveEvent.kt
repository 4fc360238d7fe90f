/*
 * Wraps each observer so that a value set on this LiveData reaches it at most once. setValue marks
 * every registered wrapper pending before delegating, and a wrapper forwards a change only while
 * pending. This blocks the replay LiveData performs when an observer starts or resumes. With
 * PreferFirstObserver, a value set while no observer exists is kept for the first observer added
 * through observe.
 */
package com.norvitix.android.viewmodel

import androidx.collection.ArraySet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData that delivers each value set on it at most once to each observer.
 */
class LiveEvent<T>(private val config: LiveEventConfig = LiveEventConfig.Normal) : MediatorLiveData<T>() {

    private val observers = ArraySet<ObserverWrapper<T>>()
    private var hasValueWithoutFirstObserver = false

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Registering the same observer again, compared by identity, is ignored.
        if (observers.any { it.observer === observer }) return

        val wrapper = ObserverWrapper(observer)
        // Only observe consumes this flag, so observeForever never receives the value that was set
        // before any observer existed.
        if (hasValueWithoutFirstObserver) {
            hasValueWithoutFirstObserver = false
            wrapper.markPending()
        }
        observers.add(wrapper)
        super.observe(owner, wrapper)
    }

    override fun observeForever(observer: Observer<in T>) {
        if (observers.any { it.observer === observer }) return

        val wrapper = ObserverWrapper<T>(observer)
        observers.add(wrapper)
        super.observeForever(wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // Accepts either a wrapper or the original observer; the loop below finds the wrapper that
        // holds the original.
        if (observer is ObserverWrapper<*> && observers.remove(observer)) {
            @Suppress("UNCHECKED_CAST")
            super.removeObserver(observer as ObserverWrapper<T>)
            return
        }

        val iterator = observers.iterator()
        while (iterator.hasNext()) {
            val wrapper = iterator.next()
            if (wrapper.observer == observer) {
                iterator.remove()
                super.removeObserver(wrapper)
                break
            }
        }
    }

    override fun setValue(value: T) {
        // Example: with no observers, setting 5 raises the flag, and the first observe marks its
        // wrapper pending, so LiveData's replay of 5 on activation passes through.
        if (config == LiveEventConfig.PreferFirstObserver && observers.isEmpty()) {
            hasValueWithoutFirstObserver = true
        }
        for (wrapper in observers) {
            wrapper.markPending()
        }
        super.setValue(value)
    }

    private class ObserverWrapper<T>(val observer: Observer<in T>) : Observer<T> {
        private var pending = false

        override fun onChanged(value: T) {
            // After one delivery, pending stays false until the next setValue, so replays are
            // dropped.
            if (!pending) return
            pending = false
            observer.onChanged(value)
        }

        fun markPending() {
            pending = true
        }
    }
}
