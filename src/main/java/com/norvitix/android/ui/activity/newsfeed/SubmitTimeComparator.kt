/*
 * Orders two comments by submitTime, parsing each into a Date with a seconds-precision pattern in
 * the application's locale. If either time fails to parse, the pair compares as equal.
 */
package com.norvitix.android.ui.activity.newsfeed

import com.norvitix.android.NorviTixApplication
import com.norvitix.android.network.models.CommentModel
import com.belritec.util.Log
import java.text.SimpleDateFormat

internal object SubmitTimeComparator : Function2<CommentModel, CommentModel, Int> {
    override fun invoke(comment1: CommentModel, comment2: CommentModel): Int {
        val applicationLocale = (NorviTixApplication.getInstance(
            arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()
        ) as NorviTixApplication).getLocale()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", applicationLocale)

        try {
            val submitTime1 = simpleDateFormat.parse(comment1.submitTime)
            val submitTime2 = simpleDateFormat.parse(comment2.submitTime)
            // The result is negative when comment1 was submitted earlier, so an ascending sort
            // puts the oldest first.
            return submitTime1.compareTo(submitTime2)
        } catch (e: Exception) {
            Log.e("Error", e)
            // Any parse failure is logged, and the pair is treated as equal rather than thrown.
            return 0
        }
    }
}
