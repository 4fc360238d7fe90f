package unnamed

import android.content.Context
import com.norvitix.android.network.models.SimpleResponseModel
import com.norvitix.android.network.services.BookingService
import com.norvitix.android.network.services.module.RetrofitModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Java entry to booking calls of BookingService (DialogUtils.showCancelChangedPartnerDialog).
 */
object BookingApi {

    fun interface Callback {
        fun onResult(statusCode: Int, model: SimpleResponseModel?)
    }

    /**
     * Cancels the partner the booking was moved to (updateBookingFailToCS with the replyPara of
     * the 37000 reply). The callback runs on the main thread with the HTTP status, or -1 when no
     * reply came.
     */
    @JvmStatic
    fun cancelChangedPartner(context: Context, countryId: Int, bookingId: String, replyPara: String, callback: Callback) {
        CoroutineScope(Dispatchers.Main).launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    RetrofitModule().createApiService(context, BookingService::class.java, countryId)
                        ?.updateBookingFailToCS(bookingId, replyPara)
                } catch (e: Exception) {
                    null
                }
            }
            callback.onResult(response?.code() ?: -1, response?.body())
        }
    }
}
