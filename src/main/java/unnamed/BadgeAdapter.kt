/*
 * Shows a fixed list of special-price badges in a RecyclerView by binding each model into an
 * inflated item layout. onCreateViewHolder and onBindViewHolder pass straight through to
 * createItemHolder and bindItem, which give the holder the item, the click callback and the
 * position. Colors come from the adapter when a text color was supplied, and otherwise from each
 * model's own color strings.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.network.models.SpecialPriceInfoModel

class BadgeAdapter(
    private val items: List<SpecialPriceInfoModel>,
    private val textColor: Int?,
    private val borderColor: Int?,
    private val background: Drawable?,
    private val callback: OnItemClickListener<SpecialPriceInfoModel>?
) : RecyclerView.Adapter<BadgeAdapter.BadgeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeViewHolder =
        createItemHolder(parent, viewType)

    fun createItemHolder(group: ViewGroup, i: Int): BadgeViewHolder {
        val binding = ItemBadgeBinding.inflate(LayoutInflater.from(group.context), group, false)
        // The context becomes the binding's lifecycle owner only when it is one; otherwise the
        // owner is set to null.
        binding.lifecycleOwner = group.context as? LifecycleOwner
        return BadgeViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BadgeViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * Indexes items directly, so the position must lie in 0 until items.size.
     */
    fun bindItem(holder: BadgeViewHolder, i: Int) = holder.bind(items[i], callback, i)

    inner class BadgeViewHolder(val binding: ItemBadgeBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SpecialPriceInfoModel, callback: OnItemClickListener<SpecialPriceInfoModel>?, i: Int) {
            binding.title = item.badgeTitle
            binding.list = callback
            binding.position = i
            binding.item = item
            // Missing sizes fall back to 16, so a model with null width and height binds as 16 by
            // 16.
            binding.width = item.width ?: 16
            binding.height = item.height ?: 16
            // Only the first door photo's thumbnail is used. With no photos or no thumbnail,
            // imageUrl is left cleared.
            binding.imageUrl = null
            if (item.doorPhotos.size > 0) {
                item.doorPhotos[0].urls?.thumbnail?.let {
                    binding.imageUrl = it
                }
            }
            // A non-null textColor switches the whole color set to the adapter's values, even when
            // borderColor or background are null.
            if (textColor != null) {
                binding.textColor = textColor
                binding.borderColor = borderColor
                binding.background = background
            } else {
                binding.textColor = BindingAdapters.parseColorOrDefault(item.titleColor, binding.root.context)
                binding.borderColor = BindingAdapters.parseColorOrDefault(item.badgeTitleColor, binding.root.context)
                // Without fixed colors, the background is built from the model's own colors
                val backgroundColor = BindingAdapters.parseColorOrDefault(item.badgeTitleBGColor, binding.root.context)
                binding.background = BindingAdapters.createGradientDrawable(0, backgroundColor, binding.borderWidth, 1, 2, binding.root.context)
            }
            binding.buttonText = item.btnText
        }
    }
}
