/*
 * Feeds a paged list of Entry values into a RecyclerView, showing each of the three Entry kinds
 * with its own data-binding layout and holder. getItemViewType maps an entry's kind to a view-type
 * constant, and onCreateViewHolder inflates the binding that matches that constant.
 * onBindViewHolder then fetches the item again and hands it to that holder's bind. The diff
 * callback tells the paging library which rows are the same item and whether their content
 * changed, so only the affected rows are rebound.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

class ListingPagingAdapter constructor() : PagingDataAdapter<Entry, RecyclerView.ViewHolder>(diffCallback = object : DiffUtil.ItemCallback<Entry>() {
    /**
     * Listings match by id, any banner matches any other banner, and any promo matches any other
     * promo, whatever their data; entries of different kinds never match.
     */
    fun isSameItem(oldItem: Entry, newItem: Entry): Boolean = (oldItem is Entry.Listing && newItem is Entry.Listing && oldItem.id == newItem.id) || (oldItem is Entry.Banner && newItem is Entry.Banner) || (oldItem is Entry.Promo && newItem is Entry.Promo)
    /**
     * Content equality checks only the listing title, ignoring case, so a listing titled "Soup"
     * replaced by "SOUP" with a new image or caption is reported unchanged and not rebound.
     */
    fun isSameContent(oldItem: Entry, newItem: Entry): Boolean = (oldItem is Entry.Listing && newItem is Entry.Listing && oldItem.title.equals(newItem.title, ignoreCase = true)) || (oldItem is Entry.Banner && newItem is Entry.Banner) || (oldItem is Entry.Promo && newItem is Entry.Promo)
    override fun areContentsTheSame(oldItem: Entry, newItem: Entry): Boolean = isSameContent(oldItem, newItem)
    override fun areItemsTheSame(oldItem: Entry, newItem: Entry): Boolean = isSameItem(oldItem, newItem)
}) {
    companion object {
        /**
         * With source retention the marker is gone after compilation and has no runtime effect.
         */
        @Retention(value = AnnotationRetention.SOURCE)
        @Target(allowedTargets = [AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION])
        internal annotation class ParamMarker constructor()

        private const val VIEW_TYPE_LISTING: Int = 0
        private const val VIEW_TYPE_BANNER: Int = 1
        /**
         * Promo entries use this constant; the three values must stay distinct and match the
         * branches in onCreateViewHolder.
         */
        private const val VIEW_TYPE_HIERARCHY: Int = 2
    }

    override fun getItemViewType(position: Int): Int {
        // peek reads the item without triggering a page load, unlike getItem in onBindViewHolder.
        val item = peek(index = position)
        return when (item) {
            is Entry.Listing -> VIEW_TYPE_LISTING
            is Entry.Banner -> VIEW_TYPE_BANNER
            is Entry.Promo -> VIEW_TYPE_HIERARCHY
            // A not-yet-loaded slot (null) gets the listing type; onBindViewHolder then binds
            // nothing for it because the null item fails the cast.
            null -> VIEW_TYPE_LISTING
        }
    }
    // Each binding gets the parent's context as lifecycle owner only when that context is one,
    // otherwise null; an unknown viewType throws IllegalStateException through error.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_LISTING -> ListingHolder(ListingItemBinding.inflateListingItem(LayoutInflater.from(parent.context), parent, false).apply { setLifecycleOwner(parent.context as? LifecycleOwner?) })
        VIEW_TYPE_BANNER -> BannerHolder(BannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply { setLifecycleOwner(parent.context as? LifecycleOwner?) })
        VIEW_TYPE_HIERARCHY -> HierarchyHolder(PromoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply { setLifecycleOwner(parent.context as? LifecycleOwner?) })
        else -> error(message = "Unknown view holder")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Items of an unexpected type are left unbound
        when (holder) {
            is ListingHolder -> (getItem(position = position) as? Entry.Listing?)?.let { holder.bind(it) }
            is BannerHolder -> (getItem(position = position) as? Entry.Banner?)?.let { holder.bind(it) }
            is HierarchyHolder -> (getItem(position = position) as? Entry.Promo?)?.let { holder.bind(it) }
        }
    }

    private inner class HierarchyHolder constructor(binding: PromoItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val binding: PromoItemBinding
        fun bind(item: Entry.Promo?) {
            // Fills the same root tag slot that ListingHolder sets from rootTag, here always with
            // true.
            binding.root.setTag(true)
            binding.setPromo(item)
        }

        init {
            this.binding = binding
        }
    }

    private inner class ListingHolder constructor(binding: ListingItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: ListingItemBinding
        private val placeholder: Drawable?
        private val cornerRadius: Float
        fun bind(item: Entry.Listing?) {
            // The tag defaults to false when the item or its rootTag is null.
            binding.root.setTag(item?.rootTag ?: false)
            ImageLoadUtils.loadImage(imageView = binding.image, data = item?.imageUrl, fallBack = placeholder, cornerRadius = cornerRadius)
            // The icon fallback is chosen per item: the placeholder background when
            // usePlaceholderBackground is true, otherwise home_ricebowl. mutate keeps state
            // changes off other users of the same drawable resource.
            val iconFallback = if (item?.usePlaceholderBackground == true) ContextCompat.getDrawable(binding.root.context, R.drawable.placeholder_bg)?.mutate() else ContextCompat.getDrawable(binding.root.context, R.drawable.home_ricebowl)?.mutate()
            with(binding.title) {
                maxLines = 2
                text = item?.title
            }
            binding.subtitle.text = item?.subtitle
            // The avatar placeholder is requested unless the item asks for the placeholder
            // background, including when the item is null.
            ImageLoadUtils.loadImage(imageView = binding.icon, data = item?.iconUrl, fallBack = iconFallback, cornerRadius = cornerRadius, shouldUseAvatarPlaceholder = item?.usePlaceholderBackground != true)
            binding.caption.text = item?.caption
            // The listener is replaced on every bind, so a recycled holder never keeps the
            // previous item's action; a null onClick makes the tap do nothing.
            binding.root.setOnClickListener { item?.onClick?.invoke() }
        }

        init {
            this.binding = binding
            // Made once per holder and reused as the main image fallback on every bind.
            placeholder = ContextCompat.getDrawable(binding.root.context, R.drawable.placeholder_bg)?.mutate()
            // 8 dp in pixels, for example 24 px at a density of 3.0.
            cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, binding.root.resources.displayMetrics)
            val horizontalMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, binding.root.resources.displayMetrics).toInt()
            val layoutParams = binding.root.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                // Sets 16 dp left and right, 12 dp top and 8 dp bottom, which is 32, 24, 32 and 16
                // px at density 2.0; this applies only when the root's params support margins.
                layoutParams.setMargins(horizontalMargin, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, binding.root.resources.displayMetrics).toInt(), horizontalMargin, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, binding.root.resources.displayMetrics).toInt())
                binding.root.requestLayout()
            }
        }
    }

    private inner class BannerHolder constructor(binding: BannerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val binding: BannerItemBinding
        fun bind(item: Entry.Banner?) {
            binding.setBanner(item)
        }

        init {
            this.binding = binding
        }
    }
}
