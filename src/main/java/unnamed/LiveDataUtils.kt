/*
 * Forwards a source LiveData's values through a MediatorLiveData only when they change, and offers
 * an asReadOnly that hands a MutableLiveData out typed as LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

fun <X> distinctUntilChanged(
        data: LiveData<X>
): LiveData<X> {
    val mediatorLiveData = MediatorLiveData<X>()

    mediatorLiveData.addSource(data, object : Observer<X> {
        var firstTime = true

        override fun onChanged(currentValue: X) {
            val previousValue = mediatorLiveData.value
            // The first value always passes, even null; after that, null to non-null passes, a
            // non-null value passes when unequal to the new one, and a repeated null is dropped.
            if (firstTime
                    || previousValue == null && currentValue != null
                    || previousValue != null && previousValue != currentValue) {
                firstTime = false
                mediatorLiveData.value = currentValue
            }
        }
    })
    return mediatorLiveData
}

/** The album SDK's name for handing a MutableLiveData out read-only (BaseMaterialSelectorViewModel). */
object LiveDataUtils {
    fun <T> asReadOnly(live: MutableLiveData<T>): LiveData<T> = live
}
