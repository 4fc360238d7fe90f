/*
 * Shows a paged list of offer rows, no-result footers and divider banners, each through a
 * data-binding layout. getItemViewType peeks each item to pick a view type, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder casts the item to its state type and hands it to
 * the holder. When DiffUtil finds an offer whose content changed, it sends the bookmark flag and
 * count as a payload, and the payload bind updates only the switch and symbol. Each offer row owns
 * a nested BadgeAdapter laid out by Flexbox.
 */
package unnamed

import android.graphics.Paint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.norvitix.android.R

class OfferSr1Adapter  : PagingDataAdapter<OfferSr1UiState, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<OfferSr1UiState>() {
    override fun areItemsTheSame(
        oldItem: OfferSr1UiState,
        newItem: OfferSr1UiState
    ): Boolean {

        return when {

            // Two offers count as the same item only when rank, selected and title (ignoring case)
            // all match. A change to any of these is treated as removing one
            // item and adding another, not as a content change.
            oldItem is OfferSr1UiState.OfferSr1OfferItemUiState && newItem is OfferSr1UiState.OfferSr1OfferItemUiState -> {
                // Offer identity is couponId plus bookingMenuId plus the title's text compared
                // without case; for example, titles "Sale" and "SALE" with the same ids count as
                // one item.
                oldItem.couponId == newItem.couponId &&
                        oldItem.bookingMenuId == newItem.bookingMenuId &&
                        oldItem.title.toString().equals(newItem.title.toString(), ignoreCase = true)
            }

            // Any two items of the same non-offer kind count as the same item, so an edit to one
            // shows as a content change rather than a removal and insert.
            oldItem is OfferSr1UiState.OfferSr1FilterItemUiState && newItem is OfferSr1UiState.OfferSr1FilterItemUiState -> true
            oldItem is OfferSr1UiState.OfferSr1NoResultItemUiState && newItem is OfferSr1UiState.OfferSr1NoResultItemUiState -> true
            oldItem is OfferSr1UiState.OfferSr1DividerItemUiState && newItem is OfferSr1UiState.OfferSr1DividerItemUiState -> true

            else -> false
        }
    }

    override fun areContentsTheSame(
        oldItem: OfferSr1UiState,
        newItem: OfferSr1UiState
    ): Boolean {
        // Relies on the states' equals; when it returns false for a matched item, getChangePayload
        // is consulted.
        return oldItem == newItem
    }

    /**
     * DiffUtil calls this only for items judged the same but with changed content. Offer rows get
     * their bookmark flag and count so the payload bind can skip a full rebind; other kinds return
     * null and are rebound in full.
     */
    override fun getChangePayload(oldItem: OfferSr1UiState, newItem: OfferSr1UiState): Any? {
        return if (newItem is OfferSr1UiState.OfferSr1OfferItemUiState) {
            Pair(newItem.isBookmarked, newItem.bookmarkedCount)
        } else null
    }


}) {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_OFFER = 1
        private const val TYPE_FOOTER = 2
        private const val TYPE_BANNER = 3

        @Retention(AnnotationRetention.SOURCE)
        @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
        annotation class Marker
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {

            TYPE_OFFER -> {
                val binding = OfferItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Data binding needs a lifecycle owner to observe LiveData in the layout; the
                // context is used when it is one, otherwise none is set.
                binding.lifecycleOwner = when (val ctx = parent.context) {
                    is LifecycleOwner -> ctx
                    else -> null
                }
                OfferViewHolder(binding)
            }

            TYPE_FOOTER -> {
                val binding = FooterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                binding.lifecycleOwner = when (val ctx = parent.context) {
                    is LifecycleOwner -> ctx
                    else -> null
                }
                FooterViewHolder(binding)
            }

            TYPE_BANNER -> {
                val binding = BannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                binding.lifecycleOwner = when (val ctx = parent.context) {
                    is LifecycleOwner -> ctx
                    else -> null
                }
                BannerViewHolder(binding)
            }

            else -> throw IllegalStateException("Unknown view holder")
        }
    }


    // peek reads the item without triggering a page load, unlike getItem.
    override fun getItemViewType(position: Int): Int =
        when (peek(position)) {
            is OfferSr1UiState.OfferSr1FilterItemUiState -> TYPE_HEADER
            is OfferSr1UiState.OfferSr1OfferItemUiState -> TYPE_OFFER
            is OfferSr1UiState.OfferSr1NoResultItemUiState -> TYPE_FOOTER
            is OfferSr1UiState.OfferSr1DividerItemUiState -> TYPE_BANNER
            // Placeholders that are not yet loaded are null and get an offer holder, so a later
            // offer item can bind into that holder.
            null -> TYPE_OFFER
        }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // getItem may trigger loading. A null placeholder or a state of another kind fails the
        // safe cast, and the holder is then left unbound, still showing whatever it held before.
        when (holder) {
            is OfferViewHolder -> { (getItem(position) as? OfferSr1UiState.OfferSr1OfferItemUiState)?.let { holder.bind(it) } }
            is FooterViewHolder -> { (getItem(position) as? OfferSr1UiState.OfferSr1NoResultItemUiState)?.let { holder.bind(it) } }
            is BannerViewHolder -> { (getItem(position) as? OfferSr1UiState.OfferSr1DividerItemUiState)?.let { holder.bind(it) } }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        when (holder) {
            is OfferViewHolder -> {
                // With no payload, the base class falls through to the two-argument
                // onBindViewHolder, which does a full bind.
                if (payloads.isEmpty()) {
                    super.onBindViewHolder(holder, position, payloads)
                } else {
                    // Only the latest payload is read. If several updates are merged before
                    // binding, the older ones are ignored.
                    @Suppress("UNCHECKED_CAST")
                    val payload = payloads.lastOrNull() as? Pair<Boolean, String>
                    // The cast only checks that the payload is a Pair; anything else arrives as
                    // null, which bindSelection shows as unselected with no symbol.
                    holder.bindSelection(payload)
                }
            }

            is FooterViewHolder -> {
                // getChangePayload gives footer and banner rows no payload; any payload they do
                // get is ignored and the row is bound in full.
                super.onBindViewHolder(holder, position, payloads)
            }

            is BannerViewHolder -> {
                super.onBindViewHolder(holder, position, payloads)
            }
        }

    }

    inner class BannerViewHolder(
        private val binding: BannerItemBinding
    ) : RecyclerView.ViewHolder(binding.root){
        fun bind(item: OfferSr1UiState.OfferSr1DividerItemUiState) {
            // The root's tag is set to true here, while offer rows store isSuggest in the same
            // tag.
            binding.root.tag = true
            binding.banner = item
        }
    }

    inner class FooterViewHolder(
        private val binding: FooterItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OfferSr1UiState.OfferSr1NoResultItemUiState) {
            binding.footer = item
        }
    }

    inner class OfferViewHolder( val binding: OfferItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Computed once per holder from the screen width. For example, on a 1080 px screen
            // where 32 dp is 96 px and 24 dp is 72 px, (1080 − 96) / 2 − 72 = 420, which is handed
            // to the layout as guidePercent.
            val screenWidth = CommonUtils.getScreenWidth(binding.root.context)
                .minus(CommonUtils.dpToPx(binding.root.context, 32))
                .div(2)
                .minus(CommonUtils.dpToPx(binding.root.context, 24))
                .toFloat()

            binding.guidePercent = screenWidth
            // Assigning replaces every other paint flag, leaving only strike-through and
            // anti-aliasing on the old price.
            binding.oldPriceText.paint.flags =
                Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            // Fills in an icon only when the binding has none: an 8 dp rounded shape with fill and
            // stroke in the same color.
            if (binding.icon == null) {
                val radiusPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f,
                    binding.root.resources.displayMetrics
                )
                val color = ContextCompat.getColor(
                    binding.root.context,
                    com.norvitix.mpsdk.R.color.lgy
                )
                binding.icon = ShapeBuilder.build(
                    radius = radiusPx,
                    solidColorNormal = color,
                    strokeColorNormal = color
                )
            }



            // The null-adapter check keeps this setup to one run per holder; each later bind only
            // submits a new list.
            if (binding.badgeList.adapter == null) {
                // 禁動畫
                binding.badgeList.itemAnimator = null
                // 用 FlexboxLayoutManager，支援多行環繞
                val lm = FlexboxLayoutManager(binding.root.context).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                    justifyContent = JustifyContent.FLEX_START
                }
                binding.badgeList.layoutManager = lm
                binding.badgeList.adapter = BadgeAdapter()
            }

        }

        /**
         * Rebuilt on every bind, since a recycled holder may last have shown the other tier: an 8
         * dp rounded price background with premium or regular fill and stroke colors.
         */
        private fun applyBackground(isPremium: Boolean) {
            val bgStartColor: Int
            val strokeColor: Int

            if (isPremium) {
                bgStartColor = ContextCompat.getColor(binding.root.context, R.color.premium_bg)
                strokeColor = ContextCompat.getColor(binding.root.context, com.norvitix.mpsdk.R.color.google_grey)
            } else {
                bgStartColor = ContextCompat.getColor(binding.root.context, com.norvitix.mpsdk.R.color.dr)
                strokeColor = ContextCompat.getColor(binding.root.context, com.norvitix.mpsdk.R.color.gr)
            }

            val radius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f, // 圓角大小
                binding.root.resources.displayMetrics
            )

            binding.priceText.background = ShapeBuilder.build(
                radius = radius,
                solidColorNormal = bgStartColor,
                strokeColorNormal = strokeColor
            )
        }

        /**
         * All three images are set on each call, so a recycled row never keeps the other tier's
         * artwork.
         */
        private fun applyImages(isPremium: Boolean) {
            if (isPremium) {
                binding.topImage.setImageResource(R.drawable.ui_pricecoupon_top_p)
                binding.dividerImage.setImageResource(R.drawable.ui_pricecoupon_divider_p)
                binding.bottomImage.setImageResource(R.drawable.ui_pricecoupon_bottom_p)
            } else {
                binding.topImage.setImageResource(R.drawable.ui_pricecoupon_top_gr)
                binding.dividerImage.setImageResource(R.drawable.ui_pricecoupon_divider_gr)
                binding.bottomImage.setImageResource(R.drawable.ui_pricecoupon_bottom_gr)
            }
        }

        private fun applyTextColor(isPremium: Boolean) {
            if (isPremium) {
                binding.priceText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.premium_gold_text))
            } else {
                binding.priceText.setTextColor(ContextCompat.getColor(binding.root.context, com.norvitix.mpsdk.R.color.w))
            }
        }



        /**
         * Partial update used by the payload bind: only the switch's selected state and the symbol
         * change, and a null payload means unselected with no symbol.
         */
        fun bindSelection(payload: Pair<Boolean, String?>?) {
            val checked = payload?.first ?: false
            val symbol = payload?.second

            // 同步更新到現有的 ViewHolder，不需重新 inflate
            binding.selectSwitch.isSelected = checked
            binding.symbol = symbol
        }


        /**
         * Full bind. A null item is tolerated, with every flag falling back to false, an empty
         * badge list, and a null listener, symbol and offer.
         */
        fun bind(item: OfferSr1UiState.OfferSr1OfferItemUiState?) {

            binding.root.tag = item?.isSuggest ?: false
            // 把 item 的 badges 丟進內部清單 Adapter
            (binding.badgeList.adapter as? BadgeAdapter)?.submitList(item?.offerSr1BadgeItemUiState.orEmpty())


            binding.selectSwitch.isSelected = item?.isBookmarked ?: false
            binding.symbol = item?.bookmarkedCount
            // The listener comes from the item, so each rebind replaces the previous row's
            // listener rather than adding to it.
            binding.selectSwitch.setOnCheckedChangeListener(item?.onCheckedChangeListener)
            applyImages(item?.isPremium ?: false)
            applyBackground(item?.isPremium ?: false)
            applyTextColor(item?.isPremium ?: false)


            // Assigned last; without executePendingBindings, the layout's expressions are applied
            // on the next frame rather than at once.
            binding.offer = item
        }
    }

    /** The offer row's badge list (one badge chip per OfferBadgeItemUiState). */
    class BadgeAdapter : ListAdapter<OfferBadgeItemUiState, BadgeAdapter.BadgeViewHolder>(object : DiffUtil.ItemCallback<OfferBadgeItemUiState>() {
        /**
         * Identity is full equality, so a badge whose fields change is removed and re-inserted,
         * and matched badges always have equal contents.
         */
        override fun areItemsTheSame(oldItem: OfferBadgeItemUiState, newItem: OfferBadgeItemUiState): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: OfferBadgeItemUiState, newItem: OfferBadgeItemUiState): Boolean = oldItem == newItem
    }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeViewHolder =
            BadgeViewHolder(LayoutSr1OfferBadgeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: BadgeViewHolder, position: Int) {
            holder.binding.setUiState(getItem(position))
            // Applies the new state right away, so the chip has its new content before it is
            // measured and laid out.
            holder.binding.executePendingBindings()
        }

        class BadgeViewHolder(val binding: LayoutSr1OfferBadgeItemBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
