// Stand-in for the album SDK's missing LiveDataUtils: a MutableLiveData handed out read-only.
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object LiveDataUtils {
    fun <T> asReadOnly(live: MutableLiveData<T>): LiveData<T> = live
}
