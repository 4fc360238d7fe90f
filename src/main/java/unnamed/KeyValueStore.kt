/*
 * Declares a string-keyed store of typed values, readable directly or as LiveData.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

interface KeyValueStore {

    fun <T> set(key: String, value: T?, reset: Boolean = false)

    operator fun <T> get(key: String, default: T? = null): T?

    fun <T> getLiveData(key: String): MutableLiveData<T?>
}
