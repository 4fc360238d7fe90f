package com.norvitix.android.ui.activity.widget.tmWidget

import androidx.core.widget.TextViewCompat
import com.norvitix.android.R
import com.norvitix.android.network.models.TmTimeSlotModel
import com.belritec.util.Log

/**
 * Both select and unSelect return false, so this status ignores selection changes.
 */
class BookNowStatus : ITmStatus {
    override fun select(tmStatusContext: TmStatusContext?): Boolean {
        // Do nothing.
        return false
    }

    override fun unSelect(tmStatusContext: TmStatusContext?): Boolean {
        // Do nothing.
        return false
    }

    /**
     * Restyles the slot as an enabled book-now button. A null holder leaves nothing to style.
     */
    override fun setTmItemView(tmTimeSlotModel: TmTimeSlotModel?, viewHolder: TMHolder?, regionId: Int) {
        if (viewHolder == null) {
            return
        }
        val waitTmStateThread = Runnable {
            // The views are changed right away on the binding (UI) thread, so a later rebind is
            // never overwritten. Any failure is logged, not thrown.
            run {
                try {
                    TextViewCompat.setTextAppearance(viewHolder.mTm, R.style.W14N)
                    viewHolder.mTm.setBackgroundResource(R.drawable.sr2_tm_enable)
                    viewHolder.mTm.text = viewHolder.itemView.resources.getString(R.string.booking_flow_booknow)
                } catch (e: Exception) {
                    Log.e("Error", e);
                }

            }
        }
        waitTmStateThread.run()
    }

}
