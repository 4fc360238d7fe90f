/*
 * Builds the display text for a pending review's creation time: a relative day label, a comma and
 * a space, then the same timestamp in a second format, both produced through DateTimeUtils. The
 * two format patterns are not literals. Each is produced at call time by the companion's decode
 * from a char array and an offset, and handed back through a one-slot array. The companion's
 * counters are static state shared by every instance and updated on each call.
 */
package com.norvitix.android.ui.activity.review.shortreview.v2

import android.app.Application
import android.content.Context
import android.view.ViewConfiguration
import com.norvitix.android.network.models.PendingShortReviewListModel.PendingShortReviewModel
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumMenuSubPoiFragment
import unnamed.KClasses
import unnamed.CharDecodeState
import unnamed.DateTimeUtils

internal class PendingReviewTextFormatter(private val application: Application) {
    operator fun invoke(reviewModel: PendingShortReviewModel?): StringBuilder {
        val unused = 2 % 2
        val next = branchSeed + 81
        branchState = next % 128
        val parity = next % 2
        // The builder comes entirely from formatPendingReview, and invoke adds nothing to its
        // contents.
        val sb = formatPendingReview(reviewModel)
        if (parity == 0) {
            val trap = 71 / 0
        }
        val last = branchSeed + 65
        branchState = last % 128
        val lastParity = last % 2
        return sb
    }

    fun formatPendingReview(reviewModel: PendingShortReviewModel?): StringBuilder {
        val unused = 2 % 2
        // Stays empty rather than null when the model or its createTime is null, so callers can
        // display it without a check.
        val sb: StringBuilder = StringBuilder()
        if (reviewModel != null) {
            val context: Context = application.applicationContext
            val createTime: String? = reviewModel.createTime
            if (createTime != null) {
                val next = branchSeed + 87
                branchState = next % 128
                val parity = next % 2
                // The decode offset comes from the scroll bar size shifted right by eight bits;
                // for example, a size of 4 gives 4 shr 8 = 0.
                val firstOffset = ViewConfiguration.getScrollBarSize() shr 8
                val encodedFirst = charArrayOf(
                    '\u7cd4', '\ud470', '\u2c9f', '\u3439', '\u7cad', '\u2a99', '\ud1c6', '\ucff0', '\u86b9',
                    '\u2ced', '\udbb2', '\uc1e4', '\u8830', '\u2704'
                )
                val firstOut = arrayOfNulls<Any>(1)
                // decode writes its string into firstOut[0], and the String cast below depends on
                // that slot being filled before decode returns.
                decode(firstOffset, encodedFirst, firstOut)
                sb.append(
                    DateTimeUtils.getRelativeDayLabel(
                        context,
                        DateTimeUtils.formatDate(createTime, (firstOut[0] as String).intern()),
                        null
                    )
                )
                sb.append(", ")
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                // compareTo against 0L yields -1, 0 or 1, so this offset is -2, -1 or 0 depending
                // on the sign of the elapsed CPU time.
                val secondOffset = elapsedCpuTime.compareTo(0L) - 1
                val encodedSecond = charArrayOf(
                    '\u06ac', '\ub916', '\ue46f', '\ub1a7', '\u06e4', '\u47ce', '\u1975', '\u4a7a', '\ufc81'
                )
                val secondOut = arrayOfNulls<Any>(1)
                decode(secondOffset, encodedSecond, secondOut)
                // This second part formats the raw createTime with the other decoded pattern, so
                // both parts describe the same timestamp.
                sb.append(DateTimeUtils.formatDate(createTime, (secondOut[0] as String).intern()))
            }
        }
        val last = branchSeed + 73
        branchState = last % 128
        val lastParity = last % 2
        return sb
    }

    companion object {
        // Counters that only drive branches; they never change the result.
        private var loopSeed = 0
        private var loopState = 1
        private var branchState = 1
        private var decodeKey = -6882075928530807674L
        private var branchSeed = 0

        // Decodes an encoded char array and stores the resulting string in out[0].
        private fun decode(offset: Int, encoded: CharArray, out: Array<Any?>) {
            val unused = 2 % 2
            val state = CharDecodeState()
            val chars = CharDecodeState.prepare(decodeKey xor 0x54430540fa96a16L, encoded, offset)
            state.index = 4
            // No statement in the loop body changes state.index directly, so the loop advances
            // only through the KClasses.x(state, state) call at its end.
            while (state.index < chars.size) {
                val step = loopSeed + 63
                loopState = step % 128
                val stepParity = step % 2
                state.position = state.index - 4
                chars[state.index] = PremiumMenuSubPoiFragment.CharCipher.transform(
                    chars[state.index].code xor chars[state.index % 4].code,
                    state.position,
                    decodeKey
                )
                KClasses.x(state, state)
            }
            // Leaves out the four leading chars, which serve only as the xor source picked by
            // index % 4.
            val decoded = String(chars, 4, chars.size - 4)
            val tail = loopSeed + 119
            loopState = tail % 128
            val tailParity = tail % 2
            out[0] = decoded
        }
    }
}
