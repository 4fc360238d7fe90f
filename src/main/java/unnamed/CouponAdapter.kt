/*
 * Shows a list of Coupon items in a RecyclerView, with ListAdapter diffing each submitted list off
 * the main thread, first by coupon id and then by equality. Every view is created as an
 * ItemViewHolder around an inflated ItemCouponBinding. The bind path casts the holder back to that
 * type, so it is the only holder type this adapter supports. At bind time each row gets a rounded,
 * bordered background built from the coupon's own colour string, and its label gets the coupon's
 * text colour.
 */
package unnamed

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class CouponAdapter: ListAdapter<Coupon,
        RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Coupon>(){

    /**
     * Rows match when their coupon ids are equal ignoring case, so ids that differ only in letter
     * case count as the same item.
     */
    override fun areItemsTheSame(oldItem: Coupon, newItem: Coupon): Boolean =
        oldItem.couponId()
            .equals(newItem.couponId(), true)

    override fun areContentsTheSame(oldItem: Coupon, newItem: Coupon): Boolean {
        return oldItem == newItem
    }
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    = createItemViewHolder(parent ,viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    = bindItem(holder as ItemViewHolder,position)

    fun createItemViewHolder(parent: ViewGroup, viewType: Int):
            ItemViewHolder{
        val listItemLayoutBinding =
            ItemCouponBinding.inflate(
            LayoutInflater.from(parent.context),parent, false)
        // The binding gets a lifecycle owner only when the parent's context is one, such as an
        // activity; otherwise the owner is set to null.
        listItemLayoutBinding
            .lifecycleOwner =  (parent.context as? LifecycleOwner)
        return ItemViewHolder( listItemLayoutBinding)

    }

    fun bindItem(holder: ItemViewHolder ,position: Int) {
        holder.bind(getItem(position))
    }

    inner class ItemViewHolder(
        val binding: ItemCouponBinding
    ):
        RecyclerView.ViewHolder(binding.root){
        fun  bind (item: Coupon){
            // One dp and six dp are converted to pixels with the screen density; at density 2.0
            // this gives a border of 2f and a corner radius of 12f.
            val borderSize2f = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,1f,
                binding.root.resources.displayMetrics)
            val cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,6f,
                binding.root.resources.displayMetrics)
            val color= ContextCompat.getColor(binding.root.context,com.norvitix.mpsdk.R.color.w)
            var textColor= Color.BLACK
            var endColorStart=  Color.BLACK
            // Both colours start as black. A string that parseColor cannot read makes it throw,
            // and the empty catch keeps the black default.
            try {
                endColorStart = Color.parseColor(item.backgroundColor())
            }catch (e:Exception) {}
            try {
                textColor = Color.parseColor(item.textColor())
            }catch (e:Exception) {}

            binding.couponLabel.setTextColor(textColor)

            // The parsed background colour is passed as both endColorStart and endColorEnd, and
            // the resource colour is passed as both color and borderColor.
            val background = GradientDrawableFactory.create(color= color,
                borderSize = borderSize2f, endColorEnd = endColorStart,
                cornerRadius = cornerRadius, endColorStart = endColorStart, borderColor = color)
            binding .setDrawable(background)
            binding.coupon = item
        }
    }
}
