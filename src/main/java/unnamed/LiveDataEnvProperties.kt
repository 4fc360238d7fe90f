/*
 * Keeps one MutableLiveData per string key, created lazily the first time a key is read as
 * LiveData or written, so every observer and writer of a key shares the same holder. Values are
 * stored untyped and cast to the caller's type on the way out.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

class LiveDataEnvProperties : EnvProperties {
    /**
     * Holds untyped holders, so one map can serve keys of any value type.
     */
    private val liveDataMap = mutableMapOf<String, MutableLiveData<Any?>>()
    companion object {
        const val TAG = "LiveDataEnvProperties"
    }
    /**
     * Gates only the info logs; the error log for unexpected exceptions is written regardless.
     */
    var logEnabled = false
    override fun <T> getLiveData(key: String): MutableLiveData<T> {
        if (!liveDataMap.containsKey(key)) {
            liveDataMap[key] = MutableLiveData()
        }
        val liveData = liveDataMap[key]
        // Unchecked cast: a wrong T is not caught here and fails only where the caller uses the
        // value.
        return liveData as MutableLiveData<T>
    }

    override fun <T> setProperty(key: String, value: T, mainThread: Boolean) {
        if (logEnabled) {
            LogUtil.i(TAG, "setProperty::set->key=$key, value = $value")
        }
        if (!liveDataMap.containsKey(key)) {
            val data = MutableLiveData<Any?>()
            liveDataMap[key] = data
            // postValue applies the value later on the main thread, so a getProperty right after
            // can still see the old value or the default.
            if (mainThread) {
                data.postValue(value)
            } else {
                // Assigning value directly is the synchronous path, which LiveData allows only on
                // the main thread.
                data.value = value
            }
        } else {
            val data = liveDataMap[key]
            if (mainThread) {
                data?.postValue(value)
            } else {
                data?.value = value
            }
        }
    }

    // A missing key or a null value yields the given default.
    override fun <T> getProperty(key: String, default: T): T {
        if (liveDataMap.containsKey(key)) {
            try {
                val data = liveDataMap[key]
                // The !! turns a null value into a NullPointerException, caught below so the
                // default is returned.
                val value = data?.value!!
                if (logEnabled) {
                    LogUtil.i(TAG, "getProperty::key=$key, value = $value")
                }
                return value as T
            } catch (exception: NullPointerException) {
                if (logEnabled) {
                    LogUtil.i(TAG, "get::key=$key, error cause = ${exception.message}")
                }
            } catch (exception: Exception) {
                // Any other failure is logged as an error, then control falls through to return
                // the default.
                LogUtil.e(TAG, "get::key=$key, error cause = ${exception.message}", exception)
            }
        }
        return default
    }

}
