package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Passes every value on, nulls included, and detaches only after the first non-null value arrives.
 */
fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: Observer<T>) {
    observe(owner, object : Observer<T> {
        override fun onChanged(t: T) {
            observer.onChanged(t)
            // Keep observing until the first non-null value has been delivered.
            if (t != null) {
                removeObserver(this)
            }
        }
    })
}
