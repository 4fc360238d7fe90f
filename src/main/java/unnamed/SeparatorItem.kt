/*
 * A list item whose view with id separate is shown or made INVISIBLE, so it keeps its space,
 * depending on a flag. The flag is read only at bind time. A hideSeparate call after binding takes
 * effect on the next bind, and nothing sets the flag back to false.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.View
import com.norvitix.android.R

/**
 * An item whose separator can be hidden.
 */
class SeparatorItem(isHideSeparate: Boolean) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {
    private var mIsHideSeparate = isHideSeparate

    override fun getLayoutId() = R.layout.layout_age_warning_tnc

    override fun onCreateViewHolder(view: View) = NorviTixRecyclerViewHolder(view)

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder?) {
        holder?.itemView?.apply {
            // If the layout has no view with id separate, the safe call skips the update.
            findViewById<View>(R.id.separate)?.visibility = if (mIsHideSeparate) View.INVISIBLE else View.VISIBLE
        }
    }

    fun hideSeparate() {
        mIsHideSeparate = true
    }

    companion object {
        const val VIEW_TYPE = 0x08
    }
}
