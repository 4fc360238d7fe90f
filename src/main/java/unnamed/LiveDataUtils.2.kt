/*
 * Lets callers transform a MutableLiveData value in place.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * LiveData value 扩展，但仍需注意线程问题
 */
inline fun <T> MutableLiveData<T>.updateValue(update: (origin:T)-> T) {
    // A null value skips update and stays null.
    value = value?.let { update(it) }
}
