/*
 * Binds one explore card in a RecyclerView. It sizes the preview to half the screen width, less
 * margins, while keeping the item's aspect ratio, and fills it with a grey placeholder drawable.
 * It feeds the item's tags into a nested flex-wrapping list and inflates one view per service tag.
 * On each bind the holder registers itself as the view callback of an optional GearStrategyABR1.
 * create inflates the binding and uses the parent's context as lifecycle owner when that context
 * is one.
 */
package unnamed

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.norvitix.android.R
import com.norvitix.mpsdk.R as MpR

class TagViewHolder(
    val binding: ExploreItemBinding
) : RecyclerView.ViewHolder(binding.root), GearStrategyABR1.ViewCallback {

    private val spacing = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        16f,
        binding.root.resources.displayMetrics
    )

    init {
        binding.tagList.apply {
            // The null check limits setup to the first time this list is configured, so a list
            // that already has a layout manager keeps its adapter and touch listener.
            if (layoutManager == null) {
                itemAnimator = null
                layoutManager = FlexboxLayoutManager(binding.root.context).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                    justifyContent = JustifyContent.FLEX_START
                }
                adapter = HomePagerFragment()
                // Touches on the tag list are forwarded to touchTarget, and the listener returns
                // whatever touchTarget's onTouchEvent returns, so taps over the tags reach the
                // card's own touch handling.
                setOnTouchListener { _, event ->
                    binding.touchTarget.onTouchEvent(event)
                }
            }
        }
    }

    override fun onViewRecycled() {
        onAttached()
    }

    fun bind(
        item: MediaSessionCompatQueueItem.ExploreItem?,
        abr: GearStrategyABR1?,
        position: Int,
        selected: () -> Boolean,
    ) {
        val context = binding.root.context

        // Registers this holder as the callback for this position. The call is skipped when abr is
        // null.
        abr?.bind(position, this)

        // Stores the item's index as a view tag under R.id.pos. A null item stores null.
        binding.root.setTag(R.id.pos, item?.getIndex())

        // selected is evaluated on every bind. onSelect fires with the media and photo ids only
        // when it returns true and the item has a handler.
        if (selected()) {
            item?.onSelect?.invoke(item.getMediaId(), item.getPhotoId())
        }

        // A missing or non-positive dimension falls back to 1. This keeps the division below from
        // dividing by zero and gives a square preview when both dimensions are missing.
        val itemWidth = item?.getWidth()?.takeIf { it > 0 } ?: 1
        val itemHeight = item?.getHeight()?.takeIf { it > 0 } ?: 1

        val sw = ScreenUtils.screenWidth(binding.root.context)
        val previewMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            12f + 6f,
            binding.root.resources.displayMetrics
        )
        // Example: a 1080 px wide screen at density 3 turns the 18 dp margin into 54 px, so
        // previewWidth is 513. An 800 by 1200 item then gets 513 × 1200 / 800 = 769.5, which is
        // truncated to 769 px.
        val previewWidth = (sw - previewMargin) / 2
        val previewHeight = (previewWidth * itemHeight / itemWidth)
        binding.preview.layoutParams.width = previewWidth.toInt()
        binding.preview.layoutParams.height = previewHeight.toInt()

        binding.item = item
        binding.title = item?.getTitle()
        binding.subtitle = item?.getSubtitle()

        val lgy = ContextCompat.getColor(binding.root.context, MpR.color.lgy)
        // The placeholder is a flat light-grey rectangle the size of the preview, with fill and
        // stroke in the same colour.
        val bg =
            WriteToParcelHelper.createDrawable(width = previewWidth, height = previewHeight, fillColor = lgy, strokeColor = lgy)
        binding.placeholder = bg

        (binding.tagList.adapter as? HomePagerFragment)?.let { adapter ->
            val tags = item?.getTags() ?: emptyList()
            adapter.submitList(tags)
            // An empty list is still submitted when the item or its tags are missing, which clears
            // tags left from a previous item before the list is hidden.
            binding.tagList.visibility = if ((item?.getTags()?.isNotEmpty()) == true) View.VISIBLE else View.GONE
        }

        // Old service tag views are removed first because holders are reused. Without this, tags
        // from earlier items would pile up in the container.
        binding.tagContainer.removeAllViews()
        binding.tagContainer.visibility = if ((item?.getServiceTags()?.isNotEmpty()) == true) View.VISIBLE else View.GONE

        if (item != null) {
            for (t in item.getServiceTags().orEmpty()) {
                val tv = LayoutInflater.from(context)
                    .inflate(R.layout.explore_service_tag_item, binding.tagContainer, false) as TextView

                tv.text = TextFormatter.format(t?.text)
                // A null text colour falls back to the w colour resource.
                tv.setTextColor(t?.textColor ?: ContextCompat.getColor(context, MpR.color.w))

                val bgColor = t?.backgroundColor ?: ContextCompat.getColor(context, MpR.color.dr)
                val bdColor = t?.backgroundColor ?: ContextCompat.getColor(context, MpR.color.dr)
                tv.background = WriteToParcelHelper.createGradientDrawable(
                    0,
                    bgColor,
                    bdColor,
                    1,
                    10,
                    context
                )

                binding.tagContainer.addView(tv)

                // This check runs inside the service-tag loop. So overflow is only set when the
                // item has at least one service tag and both the label and the sub-label are
                // non-empty. Otherwise the binding keeps its previous value.
                if (!item.getLabel().isNullOrEmpty() && !item.getSubLabel().isNullOrEmpty()) {

                    // Width left for the three labels once the card's fixed paddings are taken off
                    val maxWidth = (previewWidth - (ScreenUtils.dp(binding.root.context, 30) +
                            ScreenUtils.dp(binding.root.context, 14) * 2 +
                            ScreenUtils.dp(binding.root.context, 15) + ScreenUtils.dp(
                        binding.root.context,
                        10
                    ) + ScreenUtils.dp(binding.root.context, 9) + ScreenUtils.dp(
                        binding.root.context,
                        2
                    ) * 3))

                    val labelWidth = ScreenUtils.measureText(arrayOf<Any?>(
                        item.getLabel(),
                        binding.root.context,
                        13f
                    ), 1215246675, -1215246660, System.currentTimeMillis().toInt()) as Int
                    val subLabelWidth = ScreenUtils.measureText(arrayOf<Any?>(
                        item.getSubLabel(),
                        binding.root.context,
                        13f
                    ), 1215246675, -1215246660, System.currentTimeMillis().toInt()) as Int

                    val extraLabelWidth = ScreenUtils.measureText(arrayOf<Any?>(
                        item.getExtraLabel(),
                        binding.root.context,
                        13f
                    ), 1215246675, -1215246660, System.currentTimeMillis().toInt()) as Int

                    // overflow becomes true only when the three measured widths together exceed
                    // the remaining width. A total exactly equal to maxWidth still counts as
                    // fitting.
                    if (labelWidth + subLabelWidth + extraLabelWidth > maxWidth) {
                        binding.overflow = true
                    } else {
                        binding.overflow = false
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): TagViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ExploreItemBinding.inflate(inflater, parent, false).apply {
                // When the parent's context is not a LifecycleOwner, lifecycleOwner is set to
                // null.
                lifecycleOwner = parent.context as? LifecycleOwner
            }
            return TagViewHolder(binding)
        }
    }

    override fun onUnbound() {

    }

    override fun onAttached() {

    }

    override fun onDetached() {

    }

}
