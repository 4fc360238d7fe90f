/*
 * Drives a sheet that shows a pending cancel appeal for one booking and lets the user dismiss it.
 * The caller sets bookingIdData and regionIdData, then calls loadBookingAppeal. That call either
 * fills bookingData or reports an outcome through statusData. Setting bookingData recomputes
 * doorIconUrl, poiLabel and dateLabel for display. dismissAppeal then sends the loaded booking's
 * id and reports through dismissSuccessData or dismissErrorData. Both network calls share
 * isLoading, and each one builds its BookingService for the country that RegionManager maps from
 * regionIdData.
 */
package com.norvitix.android.ui.activity.profile.myBooking.bookingAlert

import android.app.Application
import android.content.Context
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import unnamed.GridDistance
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.BookingModel
import com.norvitix.android.network.services.BookingService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.ui.enums.BookingAppealResponseStatusEnum
import com.norvitix.android.ui.enums.BookingAppealTypeEnum
import unnamed.VEKeyValue
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import unnamed.IndexHolder
import unnamed.CommonUtils
import unnamed.DateTextUtils
import unnamed.UiUtil

class BookingCancelAppealViewModel(application: Application, private val savedStateHandle: SavedStateHandle): AndroidViewModel(application) {

    /**
     * Read only by loadBookingAppeal, which sends "0" when nothing was set.
     */
    @get:JvmName(name = "getBookingId1")
    val bookingIdData = MutableLiveData<String>()

    /**
     * A null value maps to country id 0 when building the service, but dismissAppeal passes the
     * raw value, which may be null, as a request argument.
     */
    @get:JvmName(name = "getRegionId")
    val regionIdData = MutableLiveData<Int>()

    /**
     * Set only when the loaded appeal is a pending cancel appeal; each set recomputes the three
     * mapped labels below.
     */
    @get:JvmName(name = "getBookingData")
    val bookingData = MutableLiveData<BookingModel>()

    @get:JvmName(name = "getDoorIconUrl1")
    val doorIconUrl: LiveData<String?> = bookingData.map {
        // Null when any link in the poi, doorPhoto, urls or icon chain is missing.
        it.poi?.doorPhoto?.urls?.icon
    }

    @get:JvmName(name = "getPoiLabel1")
    val poiLabel: LiveData<StringBuilder> = bookingData.map {
        // Example: name "Central" and district "North" give "Central(North)", with no space. An
        // empty district is skipped, and a missing name with district "North" gives "(North)".
        val sb = StringBuilder()
        it.poi?.name?.let { it1 ->
            sb.append(it1)
        }
        it.poi?.district?.name?.let { it1 ->
            if (it1.isNotEmpty()) {
                sb.append('(').append(it1).append(')')
            }
        }
        sb
    }
    @get:JvmName(name = "getDateLabel1")
    val dateLabel: LiveData<StringBuilder> = bookingData.map {
        val sb = StringBuilder()
        val context: Context = getApplication()
        // Without a bookingDate the label stays an empty builder.
        it.bookingDate?.let { bd ->
            val dateContext = getApplication<Application>().applicationContext
            // The relative date text is then searched for the today and tomorrow strings to pick a
            // layout.
            val bookingDate: String = DateTextUtils.getRelativeDate(
                context,
                bd,
                context.getString(R.string.index_upcoming_booking_date),
                decodeString(intArrayOf(0, 10, 99, 5), byteArrayOf(0, 0, 0, 0, 0, 1, 0, 1, 0, 0), true).intern(),
                "",
                (NorviTixApplication.getInstance(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
                    .getCurrentLocale()
            )
            // The "EEE" pattern yields the short weekday text, which is shown unless the booking
            // is today or tomorrow.
            val formattedBookingDay: String = CommonUtils.formatDate(
                bd,
                "EEE",
                decodeString(intArrayOf(0, 10, 99, 5), byteArrayOf(0, 0, 0, 0, 0, 1, 0, 1, 0, 0), true).intern(),
                (NorviTixApplication.getInstance(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
                    .getCurrentLocale()
            )
            val dateToday = dateContext.getString(R.string.today)
            val dateTomorrow = dateContext.getString(R.string.tomorrow)
            // The first match wins, and today is tested before tomorrow; in those two cases only
            // that word is shown, without the weekday.
            when {
                bookingDate.contains(dateToday) -> {
                    sb.append(dateToday)
                }

                bookingDate.contains(dateTomorrow) -> {
                    sb.append(dateTomorrow)
                }

                // This Boolean result decides whether the relative date comes before the weekday
                // or after it.
                UiUtil.dispatch(arrayOf<Any>(dateContext), 1793412468, -1793412447, System.currentTimeMillis().toInt()) as Boolean -> {
                    sb.append(bookingDate).append(' ')
                    sb.append(formattedBookingDay)
                }

                else -> {
                    sb.append(formattedBookingDay).append(' ')
                    sb.append(bookingDate)
                }
            }
            // The label reads day part, ", ", time slot, ", ", seat text; a null timeSlot leaves
            // two separators side by side.
            sb.append(", ")
            sb.append(it.timeSlot ?: "")
            sb.append(", ")
            // Only a count above 1 uses the plural resource, so 1 and 0 both take the singular
            // one.
            val bookingSeat = if (it.bookingSeat > 1) {
                context.getString(R.string.index_upcoming_booking_seats_number, it.bookingSeat)
            } else {
                context.getString(R.string.index_upcoming_booking_seat_number, it.bookingSeat)
            }
            sb.append(bookingSeat)
        }
        sb
    }

    /**
     * Shared by loadBookingAppeal and dismissAppeal; each clears it once its own call ends,
     * whether the call fails or succeeds.
     */
    @get:JvmName(name = "getLoadingData")
    val isLoading = MutableLiveData(false)
    // The sheet's status icon (binding_6, the layout has no other progress view) shows while the appeal loads.
    val statusIconVisible: MutableLiveData<Boolean> get() = isLoading

    /**
     * Clears statusData first so observers can tell a fresh outcome from the previous one; the
     * request itself runs on the IO dispatcher.
     */
    fun loadBookingAppeal() {
        viewModelScope.launch {
            isLoading.value = true
            statusData.value = null
            var response: Response<BookingModel>? = null
            try {
                response = withContext(Dispatchers.IO + CoroutineName(this::class.java.name)) {
                    val result: Response<BookingModel>? = (RetrofitModule().createApiService(
                        getApplication<Application>().applicationContext,
                        BookingService::class.java,
                        RegionManager.getInstance(getApplication<Application>().applicationContext)
                            .getCountryId(regionIdData.value ?: 0)
                    ) as? BookingService)
                        ?.getBookingAppealData(bookingIdData.value ?: "0")
                    // A missing service or a null response throws here and ends up in the catch
                    // below as status -1.
                    result ?: throw IllegalStateException("API service unavailable")
                }
            } catch (e: Exception) {
                // After an exception, response stays null, so the block below is skipped and -1 is
                // the only outcome.
                this@BookingCancelAppealViewModel.isLoading.value = false
                statusData.value = -1
            }
            response?.let {
                this@BookingCancelAppealViewModel.isLoading.value = false
                if (it.isSuccessful) {
                    // A missing type or status counts as 0, and the booking is shown only when the
                    // type is cancel and the status is pending.
                    if (
                        (it.body()?.appeal?.type ?: 0) == BookingAppealTypeEnum.CANCEL.value &&
                            (it.body()?.appeal?.currentStatus ?: 0) == BookingAppealResponseStatusEnum.Pending.value
                    ) {
                        bookingData.value = it.body()
                    } else {
                        // Any other appeal leaves bookingData untouched and posts its current
                        // status, or the Submitted value if the status is absent.
                        val response = it.body()?.appeal?.currentStatus ?: BookingAppealResponseStatusEnum.Submitted.value
                        statusData.value = response
                    }
                } else {
                    // A non-successful HTTP reply posts its status code, such as 404.
                    statusData.value = it.code()
                }
            }
        }
    }

    /**
     * Becomes null when a load starts, -1 on an exception, an appeal status, or an HTTP code.
     */
    @get:JvmName(name = "getLoadingErrorData")
    val statusData = MutableLiveData<Int>()

    /**
     * Held here for the layout to bind; nothing in this class calls it.
     */
    @get:JvmName(name = "getSubmitClickListener1")
    @set:JvmName(name = "setSubmitClickListener1")
    var submitClickListener: View.OnClickListener? = null

    @get:JvmName(name = "getCancelClickListener1")
    @set:JvmName(name = "setCancelClickListener1")
    var cancelClickListener: View.OnClickListener? = null

    /**
     * Becomes null when a dismiss starts, -1 on an exception, or the HTTP code of a failed reply.
     */
    @get:JvmName(name = "getDismissErrorData")
    val dismissErrorData = MutableLiveData<Int>()

    /**
     * Set to true on success and never reset here.
     */
    @get:JvmName(name = "getDismissSuccessData")
    val dismissSuccessData = MutableLiveData<Boolean>()

    /**
     * Sends bookingData's bookingId, so it depends on a load that filled bookingData; otherwise
     * the id sent is null.
     */
    fun dismissAppeal() {
        CoroutineScope(Dispatchers.Main).launch {
            this@BookingCancelAppealViewModel.isLoading.value = true
            dismissErrorData.value = null
            var response: Response<Any>? = null
            try {
                response = withContext(Dispatchers.IO + CoroutineName(this::class.java.name)) {
                    val result: Response<Any>? = (RetrofitModule().createApiService(
                        getApplication<Application>().applicationContext,
                        BookingService::class.java,
                        RegionManager.getInstance(getApplication<Application>().applicationContext)
                            .getCountryId(regionIdData.value ?: 0)
                    ) as? BookingService)
                        ?.dismissBookingAppeal(
                            bookingData.value?.bookingId,
                            regionIdData.value
                        )
                    // As in loadBookingAppeal, a null service or response becomes dismiss error
                    // -1.
                    result ?: throw IllegalStateException("API service unavailable")
                }
            } catch (e: Exception) {
                this@BookingCancelAppealViewModel.isLoading.value = false
                dismissErrorData.value = -1
            }
            response?.let {
                this@BookingCancelAppealViewModel.isLoading.value = false
                if (it.isSuccessful) {
                    dismissSuccessData.value = true
                } else {
                    dismissErrorData.value = it.code()
                }
            }
        }
    }

    companion object {
        const val LIMIT = 8

        /**
         * Source chars for decodeString; each one passes through VEKeyValue.l before any slicing.
         */
        private val encodedChars = charArrayOf(
            '\u429b', '\u4265', '\u420f', '\u420f', '\u420f', '\u4202', '\u4214', '\u4278', '\u4273', '\u4263'
        )

        // Rebuilds an encoded string from a slice of encodedChars: chains, rotates, optionally reverses and shifts it
        private fun decodeString(params: IntArray, flags: ByteArray?, reverse: Boolean): String {
            // The params layout is start, length, shift, rotation; start plus length must not
            // exceed the 10 source chars, or arraycopy throws.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            val source = CharArray(encodedChars.size) { VEKeyValue.l(encodedChars[it]) }
            var chars = CharArray(length)
            System.arraycopy(source, start, chars, 0, length)
            if (flags != null) {
                val chained = CharArray(length)
                val holder = IndexHolder()
                holder.index = 0
                var previous = '\u0000'
                while (holder.index < length) {
                    chained[holder.index] = if (flags[holder.index].toInt() == 1) {
                        GridDistance.k(chars[holder.index], previous)
                    } else {
                        unnamed.CharMix.o(chars[holder.index], previous)
                    }
                    previous = chained[holder.index]
                    // advances holder.index
                    unnamed.CursorStep.p(holder, holder)
                }
                chars = chained
            }
            // Rotates left by rotation, which must not exceed length: with length 4 and rotation
            // 1, "abcd" becomes "bcda".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - rotation, rotation)
                System.arraycopy(copy, rotation, chars, 0, length - rotation)
            }
            // Reversal happens after rotation, so "bcda" becomes "adcb".
            if (reverse) {
                val reversed = CharArray(length)
                for (i in 0 until length) {
                    reversed[i] = chars[length - i - 1]
                }
                chars = reversed
            }
            // Lowers each char code by shift, so with shift 3, 'e' becomes 'b'.
            if (shift > 0) {
                for (i in 0 until length) {
                    chars[i] = chars[i] - shift
                }
            }
            return String(chars)
        }
    }
}
