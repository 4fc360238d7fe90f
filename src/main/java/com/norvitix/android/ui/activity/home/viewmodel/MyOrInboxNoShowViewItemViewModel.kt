/*
 * Turns a BookingModel into the bold message, optional date, time and dot icon, and button label
 * for one home-screen list item. The caller sets itemType and posts a booking to bookingModel.
 * message is derived from it through LiveData.map, so buildMessage runs only while message is
 * observed, and it reads itemType at that moment. buildMessage also writes buttonLabel as a side
 * effect, so both outputs change together. The companion fills name and district placeholders in
 * templates and builds, from char arrays, a string passed to the date formatter.
 */
package com.norvitix.android.ui.activity.home.viewmodel

import android.app.Application
import android.graphics.ImageFormat
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import bytekn.foundation.encryption.Padding

import com.facebook.widget.text.span.BetterImageSpan
import unnamed.ByteOutput
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingModel
import com.norvitix.android.ui.enums.BookingAppealResponseStatusEnum
import com.norvitix.android.ui.enums.BookingPeriodEnum

import unnamed.CipherState
import unnamed.DateTextUtils
import unnamed.RFC2109SpecProvider
import unnamed.SingleValueAnimationKt

class MyOrInboxNoShowViewItemViewModel(application: Application) : AndroidViewModel(application) {

    val clickListener: MutableLiveData<View.OnClickListener> = MutableLiveData()
    val bookingModel: MutableLiveData<BookingModel> = MutableLiveData()
    val buttonLabel: MutableLiveData<String> = MutableLiveData()
    /**
     * Recomputed only when bookingModel changes; changing itemType alone does not rebuild it, so
     * set itemType before posting a booking.
     */
    val message: LiveData<SpannableStringBuilder> = this.bookingModel.map {
        this@MyOrInboxNoShowViewItemViewModel.buildMessage(it)
    }
    /**
     * Picks the branch of buildMessage: 0, 1, 2 and 3 read the double-booking, seat-count, no-show
     * and cancellation strings. Any other value gives an empty message and leaves buttonLabel
     * unchanged.
     */
    var itemType = 0

    /**
     * Chooses a base text and button label from itemType and the appeal status, makes that text
     * bold, then may append a date, a dot icon and a time.
     */
    private fun buildMessage(booking: BookingModel): SpannableStringBuilder {
        val message = when (this.itemType) {
            0 -> {
                buttonLabel.value = getApplication<Application>().getString(R.string.index_double_booking_edit)
                getApplication<Application>().getString(R.string.index_double_booking_message)
            }
            // For seat-count and no-show items, a Rejected or Accept status gets the View label
            // and a template with placeholders filled. Any other status gets the manage label and
            // a fixed title.
            1 -> {
                val currentStatus = booking.currentStatus
                if (currentStatus == BookingAppealResponseStatusEnum.Rejected.value) {
                    buttonLabel.value = getApplication<Application>().getString(R.string.button_view)
                    fillPlaceholders(getApplication<Application>().getString(R.string.index_booking_seat_count_appeal_rejected), booking)
                } else if (currentStatus == BookingAppealResponseStatusEnum.Accept.value) {
                    buttonLabel.value = getApplication<Application>().getString(R.string.button_view)
                    fillPlaceholders(getApplication<Application>().getString(R.string.index_booking_seat_count_appeal_accepted), booking)
                } else {
                    buttonLabel.value = getApplication<Application>().getString(R.string.index_booking_seat_count_manage)
                    getApplication<Application>().getString(R.string.index_booking_seat_count_title)
                }
            }
            2 -> {
                val currentStatus = booking.currentStatus
                if (currentStatus == BookingAppealResponseStatusEnum.Rejected.value) {
                    buttonLabel.value = getApplication<Application>().getString(R.string.button_view)
                    fillPlaceholders(getApplication<Application>().getString(R.string.index_booking_no_show_appeal_rejected), booking)
                } else if (currentStatus == BookingAppealResponseStatusEnum.Accept.value) {
                    buttonLabel.value = getApplication<Application>().getString(R.string.button_view)
                    fillPlaceholders(getApplication<Application>().getString(R.string.index_booking_no_show_appeal_accepted), booking)
                } else {
                    buttonLabel.value = getApplication<Application>().getString(R.string.index_booking_no_show_manage)
                    getApplication<Application>().getString(R.string.index_booking_no_show_message)
                }
            }
            // Cancellation items follow the same status split, but their strings are used as read,
            // without fillPlaceholders.
            3 -> {
                val currentStatus = booking.currentStatus
                if (currentStatus == BookingAppealResponseStatusEnum.Rejected.value) {
                    buttonLabel.value = getApplication<Application>().getString(R.string.button_view)
                    getApplication<Application>().getString(R.string.my_booking_poi_cancel_appeal_rejected1)
                } else if (currentStatus == BookingAppealResponseStatusEnum.Accept.value) {
                    buttonLabel.value = getApplication<Application>().getString(R.string.button_view)
                    getApplication<Application>().getString(R.string.my_booking_poi_cancel_appeal_accepted)
                } else {
                    buttonLabel.value = getApplication<Application>().getString(R.string.index_booking_poi_cancel_manage)
                    getApplication<Application>().getString(R.string.index_booking_poi_cancel_title)
                }
            }
            else -> ""
        }

        val top = SpannableStringBuilder(message)
        // The span's end is exclusive, so text appended later (date, icon, time) does not become
        // bold.
        top.setSpan(StyleSpan(android.graphics.Typeface.BOLD), 0, top.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // The booking date (and time) is appended for pending bookings and for double-booking and cancellation items
        if (booking.currentStatus == BookingAppealResponseStatusEnum.Pending.value
            || this.itemType == 0 || this.itemType == 3) {

            val bookingDate = booking.bookingDate
            // With no booking date, the item shows only the bold base text, even when the suffix
            // condition holds.
            if (bookingDate != null) {

                top.append(" - ")
                val dateFormat = getApplication<Application>().getString(R.string.index_upcoming_booking_date)
                // The app's current locale is passed to the relative-date formatter below.
                val locale = (NorviTixApplication.getInstance(
                    arrayOfNulls<Any>(
                        0
                    ), -2146534999, 2146535001, System.currentTimeMillis().toInt()
                ) as NorviTixApplication).getCurrentLocale()
                // One-slot holder that decodeString fills with its result; it is read back as a
                // String below.
                val decoded = arrayOfNulls<Any>(1)
                decodeString(
                    charArrayOf('\ubeca', '\ue020', '\u32c9', '\u2583'),
                    (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                    TextUtils.getOffsetAfter("", 0),
                    charArrayOf('\u9f73', '\u1868', '\u7bda', '\u23ce'),
                    charArrayOf('\u08ac', '\u2354', '\u9253', '\u8225', '\u3257', '\ua9c3', '\ua650', '\u8e15', '\u738d', '\ua484'),
                    decoded
                )
                // Formats bookingDate relative to now, using the date format resource, the decoded
                // string, an empty string and the locale; the result follows the " - " separator.
                val displayDate = DateTextUtils.getRelativeDate(
                    getApplication<Application>(),
                    bookingDate,
                    dateFormat,
                    (decoded[0] as String).intern(), "", locale
                )
                top.append(displayDate)

                // Double bookings show a meal name derived from the period. The other three types
                // show booking.time as is. A null here drops the whole " @ time" suffix.
                val time = when (this.itemType) {
                    0 -> {
                        val period = booking.period
                        if (period == BookingPeriodEnum.Breakfast.value()) {
                            getApplication<Application>().getString(R.string.index_double_booking_breakfast)
                        } else {
                            if (period == BookingPeriodEnum.Lunch.value()) {
                                getApplication<Application>().getString(R.string.index_double_booking_lunch)
                            } else {
                                // A period matching none of Breakfast, Lunch or Dinner yields
                                // null, so no time is shown.
                                if (period == BookingPeriodEnum.Dinner.value()) getApplication<Application>().getString(R.string.index_double_booking_dinner) else null
                            }
                        }
                    }
                    1, 2, 3 -> booking.time
                    else -> null
                }
                if (time != null) {
                    top.append(" @")

                    // The drawable needs bounds before it goes into a span. Otherwise it has zero
                    // size and draws nothing. Its intrinsic size is used here.
                    val resizeImage = ContextCompat.getDrawable(getApplication<Application>(), R.drawable.yellow_dot)
                    resizeImage?.setBounds(0, 0, resizeImage.intrinsicWidth, resizeImage.intrinsicHeight)

                    // The span covers only the "@" just appended, so the dot is drawn in its
                    // place. For "Text - Today @" of length 13, it spans 12 to 13.
                    top.setSpan(
                        BetterImageSpan(
                            resizeImage,
                            2
                        ), top.length - 1, top.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // The space keeps the time from touching the icon, giving "... [dot] 19:30".
                    top.append(' ')
                    top.append(time)
                }
            }
        }
        return top
    }

    companion object {
        private const val CIPHER_KEY = 4915284348658095567L
        private const val CIPHER_KEY_INT = -1146811716
        private const val CIPHER_KEY_CHAR = '\u0abc'

        @JvmStatic
        fun fillPlaceholders(template: String, bookingModel: BookingModel): String {
            val poiNameFilledInFile: String =
                template.replace("{POI Name}", bookingModel.poiName ?: "")
            return if (!TextUtils.isEmpty(bookingModel.districtName)) {
                poiNameFilledInFile.replace("{District}", bookingModel.districtName ?: "")
            } else {
                // A null or empty district removes the whole " ({District})" group, space and
                // brackets included, so the example above becomes "Seat at Cafe".
                poiNameFilledInFile.replace(" ({District})", "")
            }
        }

        // Decodes an obfuscated string and stores it in out[0].
        private fun decodeString(key: CharArray, shift: Char, offset: Int, seed: CharArray, data: CharArray, out: Array<Any?>) {
            val state = CipherState()
            // Works on copies, so the caller's key and seed arrays are never changed by the steps
            // below.
            val keyChars = CharArray(key.size)
            val seedChars = CharArray(seed.size)
            System.arraycopy(key, 0, keyChars, 0, key.size)
            System.arraycopy(seed, 0, seedChars, 0, seed.size)
            // Before the loop, only the first key char and the third seed char are adjusted. The
            // seed must therefore hold at least three chars.
            keyChars[0] = (keyChars[0].code xor shift.code).toChar()
            seedChars[2] = (seedChars[2].code + offset.toChar().code).toChar()
            val result = CharArray(data.size)
            state.index = 0
            // Produces one output char for each data char, in order, with state.index as the
            // running position.
            while (state.index < data.size) {
                val first = SingleValueAnimationKt.getJSHierarchy.a(state)
                val second = ByteOutput.b(state)
                // The key is read at state.index % 4, so the key array needs at least four chars;
                // the call site passes exactly four.
                Padding.getAuthRequestContext.c(state, keyChars[state.index % 4].code * 32718, seedChars[first])
                seedChars[second] = RFC2109SpecProvider.e(keyChars[second].code * 32718, seedChars[first])
                // The key slot just used is overwritten from state.value, so each output char
                // depends on all the earlier steps.
                keyChars[second] = state.value.toChar()
                val position = state.index
                val encoded = data[state.index]
                // Each output char is the data char XORed with the updated key char and a fixed
                // mask built from the three companion constants; only the low 16 bits survive the
                // final toChar.
                result[position] = ((keyChars[second].code xor encoded.code).toLong()
                        xor (CIPHER_KEY xor 0x67f8e2c8bba50abcL)
                        xor (CIPHER_KEY_INT.toLong() xor 0x67f8e2c8bba50abcL).toInt().toLong()
                        xor (CIPHER_KEY_CHAR.code.toLong() xor 0x67f8e2c8bba50abcL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.index++
            }
            // The result is handed back through out[0] rather than returned, and the caller
            // interns it.
            out[0] = String(result)
        }
    }
}
