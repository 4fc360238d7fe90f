/*
 * Builds the add-credit-card row of a list. It inflates its own data-binding holder, and on bind
 * it pushes the clickToPay flag, sets the row's click listener and shows or hides the addables
 * chip.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.norvitix.android.R

class CreditCardActionItem(private val clickListener: View.OnClickListener, private val showAddables: Boolean, private val clickToPay: Boolean = false) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {
    override fun getLayoutId(): Int = R.layout.item_add_credit_card

    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder {
        return createViewHolder(view)
    }

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        // Throws ClassCastException unless the holder came from this item's createViewHolder.
        bind(holder as CreditCardViewHolder)
    }

    class CreditCardViewHolder(val binding: ItemAddCreditCardBinding) : NorviTixRecyclerViewHolder(binding.root) {

        companion object {
            const val VIEW_TYPE = 8
        }

    }

    protected fun bind(holder: CreditCardViewHolder?) {
        if (holder == null) {
            return
        }
        holder.binding.clickToPay = clickToPay
        holder.itemView.setOnClickListener(clickListener)
        // Uses GONE rather than INVISIBLE, so the hidden chip takes no space.
        holder.itemView.findViewById<View>(R.id.chip_addables).visibility = if (showAddables)View.VISIBLE else View.GONE
    }

    protected fun createViewHolder(view: View): CreditCardViewHolder {
        // The given view supplies only the context and a root ViewGroup for layout parameters.
        // attachToRoot is false, and a root that is not a ViewGroup throws.
        val binding = DataBindingUtil.inflate<ItemAddCreditCardBinding>(LayoutInflater.from(view.context), getLayoutId(), view.rootView as ViewGroup, false)
        return CreditCardViewHolder(binding)
    }

    companion object {
        const val VIEW_TYPE = 8
    }
}
