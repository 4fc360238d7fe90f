/*
 * Loads a booking's appeal from a Retrofit booking service and exposes it as LiveData for a prompt
 * screen, then sends a dismissal for that booking. fetchAppeal publishes bookingModel only for a
 * pending no-show appeal. noShowCount, iconUrl, poiTitle and bookingDetails are recomputed from
 * bookingModel each time it changes. isLoading and the two result-code fields report progress and
 * failures. dismissAppeal reads the booking id from bookingModel, so a fetch has to succeed before
 * it; otherwise the id sent is null.
 */
package com.norvitix.android.ui.activity.notification

import android.app.Application
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingModel
import com.norvitix.android.network.services.BookingService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumMenuSubPoiFragment
import com.norvitix.android.ui.enums.BookingAppealResponseStatusEnum
import com.norvitix.android.ui.enums.BookingAppealTypeEnum
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.KClasses
import retrofit2.Response
import unnamed.CipherState
import unnamed.CommonUtils

/**
 * ViewModel for NoShowPromptFragment that handles API calls and data management.
 */
class NoShowPromptFragmentViewModel(application: Application) : AndroidViewModel(application) {

    // Loading state
    val isLoading = MutableLiveData(false)

    // API response data
    val bookingModel = MutableLiveData<BookingModel>()
    /**
     * Set to null when a fetch starts. A failed call (exception or no service) sets -1, a body
     * that is not a pending no-show appeal sets 1, and any other value is the HTTP status, e.g.
     * 404.
     */
    val fetchResultCode = MutableLiveData<Int?>()
    /**
     * Set to null when a dismissal starts. A failed call sets -1 and an unsuccessful response sets
     * its HTTP status; success leaves it null.
     */
    val dismissResultCode = MutableLiveData<Int?>()
    /**
     * Only ever set to true, on a successful dismissal. This class never resets it.
     */
    val dismissSuccess = MutableLiveData<Boolean?>()

    // Derived LiveData for UI binding
    val noShowCount: LiveData<Int> = bookingModel.map { model ->
        model?.appeal?.noShowCount ?: 0
    }

    /**
     * Null whenever any link from poi down to the icon URL is null.
     */
    val iconUrl: LiveData<String?> = bookingModel.map { model ->
        model.poi?.doorPhoto?.urls?.icon
    }

    /**
     * Worked example: name "Aster" with district "Central" gives "Aster(Central)", with no space
     * before the bracket.
     */
    val poiTitle: LiveData<StringBuilder> = bookingModel.map { model ->
        val result = StringBuilder()
        model.poi?.name?.let { result.append(it) }
        // An empty or missing district name adds no brackets, so the title is just "Aster".
        model.poi?.district?.name?.takeIf { it.isNotEmpty() }?.let {
            result.append("(").append(it).append(")")
        }
        result
    }

    /**
     * Rebuilt on every bookingModel update; see buildBookingDetails for the format.
     */
    val bookingDetails: LiveData<StringBuilder> = bookingModel.map { model ->
        buildBookingDetails(model)
    }

    // Click listeners set by the UI
    var positiveClickListener: View.OnClickListener? = null
    /**
     * Assigned by the UI for binding; nothing in this class calls either listener.
     */
    var negativeClickListener: View.OnClickListener? = null

    /**
     * Fetch booking appeal data from server.
     * @param bookingId The ID of the booking to fetch.
     */
    fun fetchAppeal(bookingId: String) {
        // Result fields are written on the main dispatcher, while the network call is moved to IO
        // below.
        CoroutineScope(Dispatchers.Main).launch {
            isLoading.value = true
            fetchResultCode.value = null

            // An exception, including the one thrown for a missing service, ends with response
            // null. The let block below is then skipped, so -1 stays as the result.
            val response = try {
                withContext(Dispatchers.IO + CoroutineName(this.javaClass.name)) {
                    // A null service is turned into an exception so that it follows the same -1
                    // path as a network error.
                    fetchBookingAppeal(bookingId) ?: throw IllegalStateException("API service unavailable")
                }
            } catch (_: Exception) {
                isLoading.value = false
                fetchResultCode.value = -1
                null
            }

            response?.let {
                // Loading is cleared for both successful and unsuccessful HTTP responses.
                isLoading.value = false
                if (it.isSuccessful) {
                    val model = it.body()
                    // Only a pending no-show appeal is shown; anything else reports code 1
                    if (model == null) {
                        fetchResultCode.value = 1
                    } else if ((model.appeal?.type ?: 0) != BookingAppealTypeEnum.NOT_SHOW.value) {
                        fetchResultCode.value = 1
                    } else if ((model.appeal?.currentStatus ?: 0) == BookingAppealResponseStatusEnum.Pending.value) {
                        // Setting the model is what triggers all four derived LiveData values.
                        bookingModel.value = it.body()
                    } else {
                        fetchResultCode.value = 1
                    }
                } else {
                    fetchResultCode.value = it.code()
                }
            }
        }
    }

    /**
     * Dismisses the current booking appeal.
     */
    fun dismissAppeal(reason: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            isLoading.value = true
            dismissResultCode.value = null

            // Same error handling as fetchAppeal: an exception or a missing service gives -1 and
            // skips the response block.
            val response = try {
                withContext(Dispatchers.IO + CoroutineName(this.javaClass.name)) {
                    dismissBookingAppealRequest(reason) ?: throw IllegalStateException("API service unavailable")
                }
            } catch (_: Exception) {
                isLoading.value = false
                dismissResultCode.value = -1
                null
            }

            response?.let {
                isLoading.value = false
                if (it.isSuccessful) {
                    dismissSuccess.value = true
                } else {
                    dismissResultCode.value = it.code()
                }
            }
        }
    }

    private suspend fun fetchBookingAppeal(bookingId: String): Response<BookingModel>? {
        // A new RetrofitModule is built for each call; if it yields no service, the method returns
        // null.
        val service = RetrofitModule().createApiService(
            getApplication<Application>().applicationContext,
            BookingService::class.java
        ) ?: return null
        return service.getBookingAppealData(bookingId)
    }

    private suspend fun dismissBookingAppealRequest(reason: Int): Response<Any>? {
        val service = RetrofitModule().createApiService(
            getApplication<Application>().applicationContext,
            BookingService::class.java
        ) ?: return null
        // The id comes from the last published model. It is null if no pending no-show appeal was
        // fetched.
        return service.dismissBookingAppeal(bookingModel.value?.bookingId, reason)
    }

    /**
     * Joins weekday, date, time slot and seat text with commas and no spaces. If bookingDate is
     * null, the builder stays empty.
     */
    private fun buildBookingDetails(model: BookingModel): StringBuilder {
        val strBuilder = StringBuilder()
        val app = getApplication<Application>()

        // Date
        model.bookingDate?.let {
            // Locale of the running application instance
            val weekdayLocale = (NorviTixApplication.getInstance(
                arrayOf<Any>(),
                -2146534999,
                2146535001,
                System.currentTimeMillis().toInt()
            ) as NorviTixApplication).currentLocale()
            // The weekday part uses the fixed pattern "EEEE". The date part below uses a pattern
            // from string resources. Both pass the same decoded string and the application's
            // current locale.
            strBuilder.append(
                CommonUtils.formatDate(
                    it,
                    "EEEE",
                    decodeString(
                        Color.red(0) + 1,
                        charArrayOf(
                            '\uc836', '\uc84f', '\u7e53', '\u7817', '\u5806', '\u4077', '\u04d4', '\ue368',
                            '\u316f', '\u49cf', '\u0e74', '\ueca0', '\u3aba', '\u4f72'
                        )
                    ).intern(),
                    weekdayLocale
                )
            )
            strBuilder.append(',')

            val datePattern = app.getString(R.string.index_upcoming_booking_date)
            // The locale is looked up again with the same arguments as for the weekday.
            val dateLocale = (NorviTixApplication.getInstance(
                arrayOf<Any>(),
                -2146534999,
                2146535001,
                System.currentTimeMillis().toInt()
            ) as NorviTixApplication).currentLocale()
            strBuilder.append(
                CommonUtils.formatDate(
                    it,
                    datePattern,
                    decodeString(
                        1 - TextUtils.getOffsetAfter("", 0),
                        charArrayOf(
                            '\uc836', '\uc84f', '\u7e53', '\u7817', '\u5806', '\u4077', '\u04d4', '\ue368',
                            '\u316f', '\u49cf', '\u0e74', '\ueca0', '\u3aba', '\u4f72'
                        )
                    ).intern(),
                    dateLocale
                )
            )
            strBuilder.append(',')

            // Time
            strBuilder.append(
                when {
                    // A null time slot adds an empty part, so the output has two commas in a row
                    // before the seat text.
                    model.timeSlot == null -> ""
                    else -> model.timeSlot
                }
            )
            strBuilder.append(',')

            // Seats
            val seat = when {
                // The plural resource is used only for more than one seat; 1 or 0 seats use the
                // singular resource.
                model.bookingSeat > 1 -> app.getString(
                    R.string.index_upcoming_booking_seats_number,
                    model.bookingSeat
                )
                else -> app.getString(
                    R.string.index_upcoming_booking_seat_number,
                    model.bookingSeat
                )
            }
            strBuilder.append(seat)
        }

        return strBuilder
    }

    /**
     * Decodes an encoded string constant; the first four chars of the unpacked data are the key.
     */
    private fun decodeString(mode: Int, encoded: CharArray): String {
        // The first four unpacked chars are the key. Each later char is XORed with key char index
        // % 4 and then passed to decodeChar with its position after the key and STRING_KEY.
        val state = CipherState()
        // unpack receives STRING_KEY combined with a second constant by XOR, along with the
        // caller's mode.
        val chars = CipherState.unpack(STRING_KEY xor 0x54430540fa96a16L, encoded, mode)
        state.index = 4
        while (state.index < chars.size) {
            // offset counts from 0 for the first char after the key, e.g. index 4 gives offset 0
            // and index 7 gives offset 3.
            state.offset = state.index - 4
            chars[state.index] = PremiumMenuSubPoiFragment.CharDecoder.decodeChar(
                chars[state.index].code xor chars[state.index % 4].code,
                state.offset,
                STRING_KEY
            )
            KClasses.x(state, state)
        }
        // The key chars are dropped, so n unpacked chars yield a string of n − 4 chars.
        return String(chars, 4, chars.size - 4)
    }

    companion object {
        /**
         * The same key feeds both unpack, after the XOR above, and every per-char decode.
         */
        private const val STRING_KEY = 6329663217953559627L
    }

}
