/*
 * Loading status for observers: counters come as Flows and flags as LiveData, with setLoading the
 * only write method.
 */
package unnamed

import androidx.lifecycle.LiveData

import kotlinx.coroutines.flow.Flow

interface LoadStateLoading {

    val retryCount: Flow<Int>
    val errorCount: Flow<Int>

    val loading: LiveData<Boolean>

    val loadingVisible: LiveData<Boolean>

    fun setLoading(loading: Boolean)

    val state: LoadStateFlow<HttpLoggingInterceptor>
}
