/*
 * Renders offer badges as data-bound chips in a RecyclerView, and diffs submitted lists by badge
 * text. Each bind sets a background color from CommonUtils.dispatch. It then either shows a plain
 * moreItem label and stops, or shows bold text with an optional icon capped at a maximum height,
 * plus stroke and fill colors and elevation. Colors passed to the constructor, when given, win
 * over colors parsed from each badge.
 */
package unnamed

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.network.models.OfferBadgeModel

class OfferBadgeAdapter(
    private val itemHeight: Int,
    private val showIcon: Boolean? = null,
    private val iconMaxHeight: Int? = null,
    private val itemStrokeColor: Int?,
    private val itemSolidColor: Int?,
    private val textColor: Int?
) :
    ListAdapter<OfferBadgeModel, OfferBadgeAdapter.BadgeViewHolder>(
        object : DiffUtil.ItemCallback<OfferBadgeModel>() {

            override fun areItemsTheSame(oldItem: OfferBadgeModel, newItem: OfferBadgeModel): Boolean {
                // Two badges with the same text count as the same item, and so do two badges that
                // both have null text.
                return oldItem.text == newItem.text
            }

            override fun areContentsTheSame(oldItem: OfferBadgeModel, newItem: OfferBadgeModel): Boolean {
                return oldItem == newItem
            }
        }
    ) {

    inner class BadgeViewHolder(val binding: ItemOfferBadgeBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(badge: OfferBadgeModel) {
            val context = binding.root.context

            // The result is cast to Int, so anything else returned here throws a
            // ClassCastException.
            binding.backgroundColor = CommonUtils.dispatch(arrayOf<Any?>(context, itemHeight), -1099337556, 1099337559, itemHeight) as Int
            // Reset to 0 first, so a recycled holder that takes the early return below does not
            // keep the elevation from an earlier badge.
            binding.elevation = 0F

            // Applies when there is no text but there is a moreItem label. The return skips the
            // icon, the stroke and fill colors and the elevation.
            if (badge.text.isNullOrEmpty() && !badge.moreItem.isNullOrEmpty()) {
                binding.text = badge.moreItem
                binding.textColor = textColor ?: BindingAdapters.parseColorOrDefault("#8e8e8e", context)
                binding.textView.typeface = Typeface.DEFAULT
                return
            } else {
                binding.textView.typeface = Typeface.DEFAULT_BOLD
                binding.text = badge.text
            }
            if (showIcon == true) {
                // A null iconMaxHeight falls back to a 12 cap.
                val maxHeight = iconMaxHeight ?: 12
                binding.iconUrl = badge.icon
                // When the badge height is null, neither width nor height is set.
                badge.height?.let { height ->
                    if (height > maxHeight) {
                        // Example: maxHeight 12, height 24 and width 40 give a ratio of 0.5, so
                        // the width becomes 20 and the height 12. The aspect ratio is kept.
                        val ratio = maxHeight.toFloat() / height
                        binding.width = badge.width?.times(ratio)?.toInt()
                        binding.setHeight(maxHeight)
                    } else {
                        binding.width = badge.width
                        binding.height = height
                    }
                }
            }
            // Custom colors apply only when both are given. Otherwise the stroke comes from a
            // color resource and the fill is parsed from the badge's borderColor.
            if (itemSolidColor != null && itemStrokeColor != null) {
                binding.strokeColor = itemSolidColor
                binding.fillColor = itemStrokeColor
            } else {
                binding.strokeColor = context.resources.getColor(com.norvitix.mpsdk.R.color.w)
                binding.fillColor = BindingAdapters.parseColorOrDefault(badge.borderColor, context)
            }
            binding.elevation = CommonUtils.dpToPx(context, 5).toFloat()
            // A textColor given to the constructor overrides each badge's own color.
            binding.textColor = textColor ?: BindingAdapters.parseColorOrDefault(badge.textColor, context)
        }
    }

    override fun onBindViewHolder(holder: BadgeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BadgeViewHolder {
        return createItemHolder(viewGroup, viewType)
    }

    fun createItemHolder(viewGroup: ViewGroup, viewType: Int): BadgeViewHolder {
        val binding = ItemOfferBadgeBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        if (viewGroup.context is LifecycleOwner) {
            binding.lifecycleOwner = viewGroup.context as? LifecycleOwner
        }
        return BadgeViewHolder(binding)
    }
}
