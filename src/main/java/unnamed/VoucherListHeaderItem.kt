/*
 * A static header row for a voucher RecyclerView list. It supplies its layout, declares VIEW_TYPE
 * 0 and wraps the inflated view in an empty Holder, and binding does nothing.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.View
import com.norvitix.android.R

/**
 * Voucher List Header
 *
 */
class VoucherListHeaderItem : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun onCreateViewHolder(itemView: View): NorviTixRecyclerViewHolder {
        return createViewHolder(itemView)
    }

    /**
     * Returns the concrete Holder, which onCreateViewHolder passes on as the base holder type.
     */
    protected fun createViewHolder(itemView: View): Holder {
        return Holder(itemView)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_voucher_list_header
    }

    /**
     * Left empty, so the header shows the layout exactly as inflated.
     */
    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {

    }

    inner class Holder(itemView: View) : NorviTixRecyclerViewHolder(itemView) {


    }
}
