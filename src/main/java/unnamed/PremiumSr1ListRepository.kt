/*
 * Loads one page of the premium Sr1 list through BookingService on the I/O dispatcher and keeps
 * the latest result in a StateFlow.
 */
package unnamed

import com.norvitix.android.network.models.Sr1ListPoiModel
import com.norvitix.android.network.services.BookingService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class PremiumSr1ListRepository(
        val ioDispatcher: CoroutineDispatcher,
        private val bookingService: BookingService?
) {

    /**
     * Public and mutable; observers should collect sr1ListState, which is a read-only view of the
     * same flow.
     */
    val sr1List = MutableStateFlow<Sr1ListPoiModel?>(null)

    val sr1ListState: StateFlow<Sr1ListPoiModel?>
        get() = sr1List.asStateFlow()

    /**
     * Returns the cached value after the call. An unsuccessful response stores null. A thrown
     * exception returns null and leaves sr1List unchanged. A null bookingService also returns the
     * previous value unchanged.
     */
    suspend fun fetchSr1List(queries: Map<String, String> , page: Int, maxItems: Int): Sr1ListPoiModel? {
        return try {
            withContext(ioDispatcher) {
                bookingService?.getPremiumSr1List(page, maxItems, queries)?.let {
                    sr1List.value = if (it.isSuccessful) it.body() else null
                }
            }
            sr1List.value
        } catch (e: Exception){
            null
        }
    }

}
