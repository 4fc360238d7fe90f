/*
 * Shows one partner booking menu entry in a RecyclerView through a data binding. createViewHolder
 * builds the holder with inflateViewHolder, and onBindViewHolder casts it back to
 * PartnerBookingMenuViewHolder. bind then pushes the model, listener, adapter position and price
 * text into the binding. The model and listener are fixed when the delegate is built, so every
 * bind of this item shows the same entry.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.PartnerBookingMenuModel

class PartnerBookingMenuDelegate(
    private val model: PartnerBookingMenuModel,
    private val view: ItemActionListener<PartnerBookingMenuModel>
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    override val layoutId: Int = R.layout.item_booking_detail_partner_menu

    // View holders of this item are only made by inflating its binding
    protected fun createViewHolderForView(itemView: View): Void? {
        return null
    }

    override fun createViewHolder(parent: ViewGroup): NorviTixRecyclerViewHolder {
        return inflateViewHolder(parent)
    }

    fun inflateViewHolder(parent: ViewGroup): PartnerBookingMenuViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val requireBinding: ItemBookingDetailPartnerMenuBinding = ItemBookingDetailPartnerMenuBinding.inflateInGroup(inflater, parent, false)
        // The parent's context becomes the lifecycle owner only if it implements LifecycleOwner;
        // otherwise null is set.
        var lifecycleOwner: LifecycleOwner? = (parent.context as? LifecycleOwner)
        requireBinding.setLifecycleOwner(lifecycleOwner)
        return PartnerBookingMenuViewHolder(requireBinding)
    }

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        // The cast assumes the holder came from createViewHolder of this item; any other holder
        // type throws ClassCastException.
        bindHolder(holder as PartnerBookingMenuViewHolder)
    }

    protected fun bindHolder(holder: PartnerBookingMenuViewHolder) {
        holder.bind(model, view)
    }

    override fun onCreateViewHolder(itemView: View): NorviTixRecyclerViewHolder? {
        return createViewHolderForView(itemView) as NorviTixRecyclerViewHolder?
    }

    inner class PartnerBookingMenuViewHolder(val binding: ItemBookingDetailPartnerMenuBinding) : NorviTixRecyclerViewHolder(binding.root) {

        fun bind(model: PartnerBookingMenuModel, view: ItemActionListener<PartnerBookingMenuModel>) {
            binding.setModel(model)
            binding.setListener(view)
            // adapterPosition is read once per bind, so it goes stale if rows move without a
            // rebind.
            binding.setPosition(adapterPosition)
            // The currency symbol for argument 0 is joined directly to hkdPrice with no space. For
            // example, symbol S and price 120 give "S120".
            binding.setPriceText(RegionManager.getInstance(binding.root.context.applicationContext).getCurrencySymbol(0) + model.hkdPrice)
            binding.setQuantitySign("x")
            // Applies the pending values now, so the row is measured with them right after binding
            // instead of on a later pass.
            binding.executePendingBindings()
        }

    }

}
