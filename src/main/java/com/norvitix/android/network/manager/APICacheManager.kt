/*
 * Keeps one response of type T along with the elapsed-realtime millis at which it was stored, and
 * replays it to a listener while its age is within the subclass's cacheTimeout. cacheResponse
 * stores an entry, invalidateCache clears it, and getAPICache reads it, all through one atomic
 * reference. A hit is delivered later on the main dispatcher, so a true result means a callback
 * has been scheduled, not yet run.
 */
package com.norvitix.android.network.manager

import android.os.SystemClock
import com.norvitix.android.network.IResponseHandler
import com.belritec.util.Log
import java.util.concurrent.atomic.AtomicReference
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class APICacheManager<T> {

    /**
     * Null means nothing is cached; otherwise the pair holds the store time from
     * SystemClock.elapsedRealtime and the value.
     */
    private val responseCache = AtomicReference<Pair<Long, T>>()

    abstract fun cacheTimeout(): Long

    fun getAPICache(listener: IResponseHandler<T>): Boolean {
        // A non-positive timeout disables the cache
        cacheTimeout().takeIf { it > 0L }?.let { cacheTimeoutNotNull ->
            val (elapsedTimestamp, checkoutFormResponseData) = responseCache.get() ?: return false
            // Expired only when strictly older than the timeout: stored at 10000 with a 5000
            // timeout, the entry is still served at 15000 but not at 15001.
            return if (SystemClock.elapsedRealtime() - cacheTimeoutNotNull > elapsedTimestamp) {
                Log.d("${javaClass.simpleName}: Checkout form cache timed out")
                false
            } else {
                Log.d("${javaClass.simpleName}: Use checkout form cache (Cache timeout: $cacheTimeoutNotNull)")
                CoroutineScope(Dispatchers.Main).launch {
                    // The upper bound is exclusive, so the wait is 100 to 299 ms.
                    delay(Random.Default.nextLong(MIN_CAHCE_FAKE_DELAY, MAX_CAHCE_FAKE_DELAY))
                    listener.onSuccess(200, 0, null, checkoutFormResponseData)
                }
                true
            }
        }
        return false
    }

    fun cacheResponse(response: T) {
        Log.d("${javaClass.simpleName}: Cache response: $response")
        // Overwrites any earlier entry and restarts its age from now.
        responseCache.set(SystemClock.elapsedRealtime() to response)
    }

    fun invalidateCache() {
        Log.v("${javaClass.simpleName}: Cache invalidated")
        responseCache.set(null)
    }

    companion object {
        private const val MIN_CAHCE_FAKE_DELAY = 100L
        private const val MAX_CAHCE_FAKE_DELAY = 300L
    }
}
