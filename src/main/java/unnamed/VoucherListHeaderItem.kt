package unnamed

import android.view.View
import com.norvitix.android.R

/**
 * Voucher List Header
 *
 */
class VoucherListHeaderItem : ListItem<ItemViewHolder>() {

    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * Returns the inner Holder, which adds nothing to ItemViewHolder.
     */
    override fun onCreateViewHolder(itemView: View): ItemViewHolder {
        return createViewHolder(itemView)
    }

    protected fun createViewHolder(itemView: View): Holder {
        return Holder(itemView)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_voucher_list_header
    }

    /**
     * Binding is empty, so the header shows its layout exactly as inflated.
     */
    override fun onBindViewHolder(holder: ItemViewHolder) {

    }

    inner class Holder(itemView: View) : ItemViewHolder(itemView) {


    }
}
