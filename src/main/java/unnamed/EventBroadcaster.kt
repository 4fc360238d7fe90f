/*
 * Posts and observes string events by key through AppEventBus. Every method fetches that key's
 * String-typed channel, so a poster reaches only observers registered under exactly the same key
 * string.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.jvm.JvmStatic

object EventBroadcaster {
    @JvmStatic
    fun postValue(key: String, value: String = "") {
        AppEventBus.get(key, String::class.java).post(value)
    }

    @JvmStatic
    fun observeForever(key: String, observer: Observer<String>) {
        AppEventBus.get(key, String::class.java).observeForever(observer)
    }

    @JvmStatic
    fun removeObserver(key: String, observer: Observer<String>) {
        AppEventBus.get(key, String::class.java).removeObserver(observer)
    }

    @JvmStatic
    fun observe(key: String, lifecycleOwner: LifecycleOwner, observer: Observer<String>) {
        AppEventBus.get(key, String::class.java).observe(lifecycleOwner, observer)
    }
}
