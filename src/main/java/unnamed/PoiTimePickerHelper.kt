/*
 * Opens a time picker for a place and turns the picked result into a call that starts the booking
 * flow. showTimePicker fills an ApiTimePickerStrategy builder from the PoiModel (region, place,
 * boost, any saved booking widget values and a premium menu flag) and hands it to TimePicker
 * together with a callback. When the picker answers with an Intent, handleTimePickerResult reads
 * its extras and builds a Calendar. It formats the date, and the start time when one was picked,
 * with patterns rebuilt by decodeString from the shared encodedChars table, then calls
 * NavigationController.openBookingFlow. The string s is passed unchanged to the builder's setGASn
 * and to openBookingFlow.
 */
package unnamed

import android.content.Intent
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import unnamed.GridDistance
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.TmTimeSlotModel
import com.norvitix.android.ui.activity.home.controller.NavigationController
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.ApiTimePickerStrategy
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker
import unnamed.VEKeyValue
import java.util.Calendar

class PoiTimePickerHelper {

    companion object {
        // Encoded character table read by decodeString
        private val encodedChars = charArrayOf(
            '\u42e1', '\u42b7', '\u429b', '\u42ee', '\u429e', '\u42ee',
            '\u4280', '\u42aa', '\u42aa', '\u42aa', '\u42e5', '\u42be', '\u4280', '\u4292', '\u429b'
        )

        /**
         * Callers must pass an AppCompatActivity, because the activity is cast to one before
         * TimePicker.newInstance; any other FragmentActivity throws ClassCastException.
         */
        fun showTimePicker(model: PoiModel, activity: FragmentActivity, s: String) {
            val callback = TimePicker.TimePickerCallback<Intent> { intent ->
                handleTimePickerResult(
                    activity,
                    model,
                    s,
                    intent
                )
            }
            // Sends -1 when the place is not boosted, so a boostId left on an unboosted model is
            // not passed on.
            val boostId = if (model.isBoosted) model.boostId else -1
            val builder = ApiTimePickerStrategy.Builder()
            builder.setRegionId(model.regionId).setPoiId(model.poiId)
                .setCallback(callback).setBoostId(boostId)
                .setGASn(s)
            // Date, time and seats are set only when a booking widget exists; without one these
            // setters are not called.
            if (model.tmBookingWidget != null) {
                builder.setDate(model.tmBookingWidget.bookingDate)
                    .setTime(model.tmBookingWidget.timeSlot)
                    .setSeats(model.tmBookingWidget.seat)
            }
            val bookingMenu = model.bookingMenu
            if (bookingMenu != null) {
                // Stops at the first premium menu, since one match is enough;
                // setPremiumMenu(false) is not called, so a list with no premium entry leaves the
                // builder's flag as it was.
                for (bookingMenuModel in bookingMenu) {
                    if (bookingMenuModel.isPremiumMenu) {
                        builder.setPremiumMenu(true)
                        break
                    }
                }
            }
            TimePicker.newInstance(
                activity as AppCompatActivity,
                builder.build()
            )
        }

        private fun handleTimePickerResult(
            activity: FragmentActivity,
            model: PoiModel,
            s: String,
            intent: Intent
        ) {
            // Missing extras fall back to these defaults: 2 seats, year 2016, month 8, day 1 and
            // minute 0, while hour -1 marks that no time was picked.
            val seat = intent.getIntExtra("seat", 2)
            val year = intent.getIntExtra("year", 2016)
            val month = intent.getIntExtra("month", 8)
            val day = intent.getIntExtra("day", 1)
            val hour = intent.getIntExtra("hour", -1)
            val minute = intent.getIntExtra("minute", 0)
            val cal = Calendar.getInstance()
            // Sets year, month, day, hour of day and minute in one call; with no picked hour it
            // uses 1, so hour -1 and minute 0 give 01:00 on the picked day. Seconds and
            // milliseconds keep the current time's values.
            cal[year, month, day, if (hour == -1) 1 else hour] = minute
            val decoded = arrayOfNulls<Any>(1)
            // Rebuilds table chars 0 to 9, using GridDistance.k only at index 2, then reverses
            // them; the result is the format passed to formatDate for the date.
            decodeString(intArrayOf(0, 10, 0, 0), byteArrayOf(0, 0, 1, 0, 0, 0, 0, 0, 0, 0), true, decoded)
            val dateString = DateTextUtils.formatDate(cal.time, (decoded[0] as String).intern())
            var startTimeString: String? = null
            // Formats the start time only when an hour was picked; otherwise openBookingFlow gets
            // an empty string.
            if (hour != -1) {
                val decodedForTime = arrayOfNulls<Any>(1)
                // Uses table chars 10 to 14, with GridDistance.k at indices 0 and 2, then
                // reversal.
                decodeString(intArrayOf(10, 5, 0, 0), byteArrayOf(1, 0, 1, 0, 0), true, decodedForTime)
                startTimeString = DateTextUtils.formatDate(cal.time, (decodedForTime[0] as String).intern())
            }
            val seatZoneId = intent.getStringExtra("seatZoneId")
            val specialOccasionIds = intent.getIntegerArrayListExtra("specialOccasionIds")
            val remark = intent.getStringExtra("remark")
            // The two branches differ only in the time slot: the parcelable extra cast to
            // TmTimeSlotModel when present, otherwise null. A parcelable of another type throws
            // ClassCastException.
            when {
                intent.getParcelableExtra<Parcelable>("time_slot_model") != null -> {
                    NavigationController.openBookingFlow(
                        activity, intent.getParcelableExtra<Parcelable>("time_slot_model")
                                as TmTimeSlotModel,
                        dateString!!, startTimeString ?: "", seat, -1, model,
                        s, seatZoneId, specialOccasionIds, remark
                    )
                }
                else -> {
                    NavigationController.openBookingFlow(
                        activity, null as TmTimeSlotModel?, dateString!!,
                        startTimeString ?: "", seat, -1, model, s,
                        seatZoneId, specialOccasionIds, remark
                    )
                }
            }
        }

        // Rebuilds a string from the encoded table: per-char transform, chained mixing,
        // optional rotation, optional reversal and optional shift
        private fun decodeString(params: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            // One counter drives every loop; CursorStep.p advances it in the mixing loop, and a
            // plain increment advances it in the later loops.
            val counter = IndexCounter()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // The transformed chars go into a fresh array on each call, so encodedChars itself
            // stays unchanged.
            val table = CharArray(encodedChars.size)
            for (i in encodedChars.indices) {
                table[i] = VEKeyValue.l(encodedChars[i])
            }
            var chars = CharArray(length)
            // start plus length must not exceed the table's 15 chars, or arraycopy throws; 0+10
            // and 10+5 both fit.
            System.arraycopy(table, start, chars, 0, length)
            if (flags != null) {
                val mixed = CharArray(length)
                counter.index = 0
                var previous = '\u0000'
                while (counter.index < length) {
                    // flags must be at least length long; a 1 selects GridDistance.k and any other
                    // value selects CharMix.o.
                    if (flags[counter.index] == 1.toByte()) {
                        mixed[counter.index] = GridDistance.k(chars[counter.index], previous)
                    } else {
                        mixed[counter.index] =
                            unnamed.CharMix.o(chars[counter.index], previous)
                    }
                    previous = mixed[counter.index]
                    unnamed.CursorStep.p(counter, counter)
                }
                chars = mixed
            }
            // Moves the first rotation chars to the end: for length 5 and rotation 2, abcde
            // becomes cdeab. Both callers pass 0, so this step is skipped.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                counter.index = 0
                while (counter.index < length) {
                    reversed[counter.index] = chars[length - counter.index - 1]
                    counter.index++
                }
                chars = reversed
            }
            // Subtracts shift from every char; both callers pass 0, so this step is skipped.
            if (shift > 0) {
                counter.index = 0
                while (counter.index < length) {
                    chars[counter.index] = chars[counter.index] - params[2]
                    counter.index++
                }
            }
            out[0] = String(chars)
        }
    }
}
