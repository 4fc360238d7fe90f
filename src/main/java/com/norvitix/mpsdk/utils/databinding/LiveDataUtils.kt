/*
 * Merges two LiveData sources into a MediatorLiveData. When either source emits, combinedObserver
 * pairs the new value with the other source's current value, which is null until that source has
 * one.
 */
package com.norvitix.mpsdk.utils.databinding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun <S1, S2, O> LiveData<S1>.combineWith(liveData: LiveData<S2>, combinedObserver: (S1?, S2?) -> O
): LiveData<O> {
    val result = MediatorLiveData<O>()
    result.addSource(this) {
        result.value = combinedObserver(it, liveData.value)
    }
    result.addSource(liveData) {
        result.value = combinedObserver(this.value, it)
    }
    return result
}
