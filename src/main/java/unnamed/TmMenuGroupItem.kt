/*
 * A recycler row that groups up to two child items in a nested list. It also shows a partner logo
 * looked up from the booking type and passes the two selection flags into the data binding. The
 * holder is created from the inflated view through data binding. On each bind, the values given to
 * the constructor are pushed into that holder.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.View
import androidx.databinding.DataBindingUtil
import com.norvitix.android.R
import com.norvitix.android.ui.enums.BookingTypeEnum

class TmMenuGroupItem(val first: NorviTixRecyclerViewItem<*>?, val second: NorviTixRecyclerViewItem<*>?, private val firstSelected: Boolean = false, private val secondSelected: Boolean = false
, private val bookingType: Int = 0) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    override fun onCreateViewHolder(itemView: View?): NorviTixRecyclerViewHolder? {
        return createGroupViewHolder(itemView)
    }

    override fun getLayoutId(): Int {
        return R.layout.group_sr2_tm_menu
    }

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder?) {
        // The cast accepts null but throws if the holder is not an ItemViewHolder. That holds here
        // because createGroupViewHolder is the only source of holders.
        bindHolder(holder as ItemViewHolder?)
    }

    protected fun createGroupViewHolder(itemView: View?): ItemViewHolder? {
        // A null view yields a null holder rather than an exception.
        return if (itemView != null) ItemViewHolder(
            DataBindingUtil.bind<LayoutSr2TmMenuGroupBinding>(
                itemView
            )
        ) else null
    }

    protected fun bindHolder(holder: ItemViewHolder?) {
        holder?.bind(first, second, firstSelected, secondSelected, bookingType)
    }

    /**
     * The binding may be null, so every use of it is null-safe, and a holder without a binding
     * silently shows nothing.
     */
    class ItemViewHolder(
        private val binding: LayoutSr2TmMenuGroupBinding?
    ) :
        NorviTixRecyclerViewHolder(binding?.root) {

        fun bind(
            first: NorviTixRecyclerViewItem<*>?,
            second: NorviTixRecyclerViewItem<*>?,
            firstSelected: Boolean,
            secondSelected: Boolean,
            bookingType: Int
        ) {
            val bookingPartnerResId = BookingTypeEnum.partnerLogo(bookingType)
            // -1 means the booking type has no partner logo. The image is then cleared, so a
            // recycled view shows no logo.
            if (bookingPartnerResId != -1) {
                binding?.tmLogo?.setImageResource(bookingPartnerResId)
            } else {
                binding?.tmLogo?.setImageDrawable(null)
            }
            binding?.setIsSecondSelected(secondSelected)
            // A fresh adapter is built on every bind, and null items are skipped. For example, a
            // null first item and a present second one give a one-row list.
            if (binding != null) {
                val meQuickAdapter = NorviTixRecyclerViewAdapter()
                if (first != null) {
                    meQuickAdapter.add(first)
                }
                if (second != null) {
                    meQuickAdapter.add(second)
                }
                meQuickAdapter.notifyDataSetChanged()
                binding.setAdapter(meQuickAdapter)
            }
            // The first item's selection drives isCircleCrop, while the second's drives
            // isSecondSelected.
            binding?.isCircleCrop = firstSelected
        }
    }
}
