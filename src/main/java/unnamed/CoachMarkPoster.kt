/*
 * Shows at most one first-time coach mark per call over a list fragment: either the delivery hint
 * or the bookmark hint. scheduleCoachMarks waits 800 ms on the main looper. postCoachMarkCheck
 * then reads two per-activity preference flags and, after another 500 ms on the same Handler, one
 * show method finds the target view among the list's items. The delivery hint goes to the
 * Sr1ListActivity list state and clears its flag, while the bookmark hint is queued on the
 * CoachMarkScheduler. Each step returns early once the fragment is inactive, since it may have
 * gone between the delays.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.coachmark.CoachMarkEnum
import com.norvitix.android.ui.activity.coachmark.CoachMarkScheduler
import com.norvitix.android.ui.activity.coachmark.ImageCoachMarkModel
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity
import com.norvitix.android.ui.activity.sr1.list.Sr1ModeEnum

object CoachMarkPoster {

    /**
     * JvmStatic lets Java callers call CoachMarkPoster.scheduleCoachMarks without going through
     * INSTANCE.
     */
    @JvmStatic
    fun scheduleCoachMarks(
        fragment: NorviTixSuperFragment,
        linearLayoutManager: LinearLayoutManager,
        coachMarkManager: CoachMarkScheduler?,
        preselectedMode: Sr1ModeEnum,
        isBookmarkIconNotShow: () -> Boolean,
        isToShowBookmarkCoachMark: () -> Boolean
    ) {
        if (!fragment.isActive) {
            return
        }
        // One main-looper Handler is reused for both delays, so all checks and view lookups run on
        // the UI thread.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            {
                postCoachMarkCheck(
                    fragment,
                    preselectedMode,
                    handler,
                    isBookmarkIconNotShow,
                    linearLayoutManager,
                    coachMarkManager,
                    isToShowBookmarkCoachMark
                )
            },
            800,
        )
    }

    private fun postCoachMarkCheck(
        fragment: NorviTixSuperFragment,
        preselectedMode: Sr1ModeEnum,
        handler: Handler,
        isBookmarkIconNotShow: () -> Boolean,
        linearLayoutManager: LinearLayoutManager,
        coachMarkManager: CoachMarkScheduler?,
        isToShowBookmarkCoachMark: () -> Boolean
    ) {
        if (!fragment.isActive) {
            return
        }
        // Both flags are keyed by the activity's coachMarkKey plus a suffix. If
        // norviTixSuperActivity is null, the template produces a key starting with "null".
        val shouldShowDeliveryCoachMark = (NorviTixApplication.getInstance(arrayOf(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).getPreferenceManager().shouldShowCoachMark(
            "${fragment.norviTixSuperActivity?.coachMarkKey}_DELIVERY",
        )
        val shouldShowBookmarkCoachMark = (NorviTixApplication.getInstance(arrayOf(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).getPreferenceManager().shouldShowCoachMark(
            "${fragment.norviTixSuperActivity?.coachMarkKey}_BOOKMARK",
        )
        val deliveryItems: ArrayList<ImageCoachMarkModel> = ArrayList()
        // Delivery wins: when the mode is Delivery and its flag is set, the bookmark hint is
        // skipped in this pass even if its own flag is set.
        if (shouldShowDeliveryCoachMark && preselectedMode == Sr1ModeEnum.Delivery) {
            handler.postDelayed(
                {
                    showDeliveryCoachMark(
                        fragment = fragment,
                        linearLayoutManager = linearLayoutManager,
                        deliveryItems = deliveryItems,
                    )
                },
                500,
            )
        } else if (shouldShowBookmarkCoachMark && !isBookmarkIconNotShow()) {
            // isBookmarkIconNotShow is evaluated only when the bookmark flag is set, and at check
            // time, so it sees the state after the 800 ms wait.
            handler.postDelayed(
                {
                    showBookmarkCoachMark(
                        fragment = fragment,
                        linearLayoutManager = linearLayoutManager,
                        coachMarkManager = coachMarkManager,
                        isToShowBookmarkCoachMark = isToShowBookmarkCoachMark,
                    )
                },
                500,
            )
        }
    }

    /**
     * deliveryItems arrives empty and gets one model here before it is handed to the list state.
     */
    private fun showDeliveryCoachMark(
        fragment: NorviTixSuperFragment,
        linearLayoutManager: LinearLayoutManager,
        deliveryItems: ArrayList<ImageCoachMarkModel>,
    ) {
        if (!fragment.isActive) {
            return
        }
        // With no laid-out items there is nothing to point at, so the method returns and the
        // delivery flag stays set.
        if (linearLayoutManager.childCount <= 0) {
            return
        }
        val count = linearLayoutManager.childCount
        var priceBarView: View? = null
        // Checks adapter positions 0 up to childCount - 1 and keeps the first item that has a tail
        // view. A lookup that throws for one position is ignored and the scan goes on.
        for (i in 0 until count) {
            try {
                priceBarView = linearLayoutManager.findViewByPosition(i)?.findViewById(R.id.tail)
            } catch (_: Exception) {}
            if (priceBarView != null) {
                break
            }
        }
        if (priceBarView == null) {
            return
        }
        val intArray = IntArray(2)
        priceBarView.getLocationOnScreen(intArray)

        // The model's horizontal value is the view's screen x plus this offset, and its vertical
        // value is the screen y. For example, x 20, an offset of 280 px and y 300 give 300 and
        // 300.
        val offset = CommonUtils.dpToPx(fragment.activity?.applicationContext, 140).toInt()
        val topValue = intArray[0] + offset
        val yValue: Float = intArray[1].toFloat()
        deliveryItems.add(
            ImageCoachMarkModel(com.daltelor.R.string.coach_mark_sr1_delivery, topValue.toFloat(), yValue, priceBarView.width, priceBarView.height),
        )
        // The flag is cleared only when the hint is actually handed over. If the host is not an
        // Sr1ListActivity or has no list state, nothing is shown and the flag stays set.
        if (fragment.isActive && fragment.norviTixSuperActivity is Sr1ListActivity) {
            if ((fragment.norviTixSuperActivity as Sr1ListActivity).getListState() != null) {
                (NorviTixApplication.getInstance(arrayOf(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).getPreferenceManager().setShowCoachMark(
                    "${fragment.norviTixSuperActivity?.coachMarkKey}_DELIVERY",
                    false,
                )
                (fragment.norviTixSuperActivity as Sr1ListActivity).getListState().onCallback(deliveryItems)
            }
        }
    }

    private fun showBookmarkCoachMark(
        fragment: NorviTixSuperFragment,
        linearLayoutManager: LinearLayoutManager,
        coachMarkManager: CoachMarkScheduler?,
        isToShowBookmarkCoachMark: () -> Boolean
    ) {
        if (!fragment.isActive) {
            return
        }
        if (linearLayoutManager.childCount <= 0) {
            return
        }
        var bookmarkView: View? = null
        val count = linearLayoutManager.childCount
        for (i in 0 until count) {
            try {
                // Same first-match scan as the delivery hint, but it looks for the bookmark user
                // count view.
                bookmarkView = linearLayoutManager.findViewByPosition(i)?.findViewById(R.id.layout_bookmark_user_count)
            } catch (_: Exception) {}
            if (bookmarkView != null) {
                break
            }
        }
        // If coachMarkManager is null, a bookmark view that was found is simply dropped.
        if (coachMarkManager != null && bookmarkView != null && fragment.isActive) {
            val param = object : CoachMarkViewItem(CoachMarkEnum.BOOKMARK_COACH_MARK, bookmarkView) {
                override fun isHighlightEnabled(): Boolean = true
                override fun getHighlightStyle(): Int = 3
            }
            coachMarkManager.addCoachMarkTask(param)
            // The task is always queued, but execute runs here only when isToShowBookmarkCoachMark
            // returns false; otherwise the task stays queued and this method does not run it.
            if (!isToShowBookmarkCoachMark()) {
                coachMarkManager.execute()
            }
        }
    }
}
