/*
 * Binds a nullable list of special requests into RecyclerView rows via data binding, passing each
 * row its item, its position and the click listener. A full bind goes through BindingHolder.bind.
 * A bind with a Boolean payload only toggles the footer's selected state, so callers can notify a
 * selection change without rebinding the data.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.norvitix.android.network.models.BookingTimeSlotModel

class SpecialRequestAdapter(
    private val items: List<BookingTimeSlotModel.BookingTimeSlotSpecialRequest?>?,
    private val listener: OnItemClickListener<BookingTimeSlotModel.BookingTimeSlotSpecialRequest>?
) :
    RecyclerView.Adapter<SpecialRequestAdapter.BindingHolder>() {

    /**
     * 获取dataBinding对象, 使用后需要立即进行赋值操作, 因为这个变量将在下一次使用前被销毁
     */
    private lateinit var binding: ItemSpecialRequestBinding

    inner class BindingHolder(private val itemBinding: ItemSpecialRequestBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * 获取dataBinding对象
         */
        fun binding() = itemBinding

        /**
         * 为adapter中的ViewBinding类型的item设值
         */
        fun bind(data: BookingTimeSlotModel.BookingTimeSlotSpecialRequest, position: Int) {
            itemBinding.setData(data)
            itemBinding.setPosition(position)
            itemBinding.setListener(listener)
            // Applies the variables now instead of on the next frame, so a recycled row does not
            // briefly show the previous item's data.
            itemBinding.executePendingBindings()
        }

        fun bindSelected(isSelected: Boolean) {
            itemBinding.footerView.isSelected = isSelected
        }
    }

    /**
     * 为创建的ViewBinding类型的ViewHolder设值
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): BindingHolder {
        binding = ItemSpecialRequestBinding.inflate(LayoutInflater.from(group.context), group, false)
        // LiveData in the layout is observed only when the context is a LifecycleOwner; otherwise
        // the owner stays null.
        binding.lifecycleOwner = group.context as? LifecycleOwner
        return BindingHolder(binding)
    }

    /**
     * 为adapter中的ViewBinding类型的item设值
     */
    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        // Null list entries are skipped, leaving that row showing whatever it last held.
        items?.get(position)?.let { holder.bind(it, position) }
    }

    override fun onBindViewHolder(
        holder: BindingHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload counts; a non-Boolean payload clears the selection.
            val payload = payloads.firstOrNull() as? Boolean
            holder.bindSelected(payload ?: false)
        }
    }

    override fun getItemCount(): Int = items?.size ?: 0
}
