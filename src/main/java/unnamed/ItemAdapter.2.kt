/*
 * Feeds paged FeedItem rows into a RecyclerView using three holder kinds: headers, photos shown by
 * tag holders, and dividers. getItemViewType turns each item into a type code, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder casts the item back before binding it. The
 * DiffUtil callback decides which rows survive a page update. Tag holders get gearStrategy,
 * scopeId and isSpringEnabled at bind time and are removed from gearStrategy when recycled.
 */
package unnamed

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class ItemAdapter(
        private val gearStrategy: HolderRegistry?,
        private val scopeId: Int = 0,
        private val isSpringEnabled: () -> Boolean
) : PagingDataAdapter<FeedItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<FeedItem>() {
            // Header rows match when their entries have the same count, keys and values.
            override fun areItemsTheSame(
                    oldItem: FeedItem,
                    newItem: FeedItem
            ): Boolean = (oldItem is FeedItem.Headers &&
                    newItem is FeedItem.Headers &&
                    oldItem.items?.size == newItem.items?.size &&
                    oldItem.items?.joinToString("&") { it.key.lowercase() } ==
                    newItem.items?.joinToString("&") { it.key.lowercase() } &&
                    oldItem.items?.joinToString("&") {
                        // Keys are lowercased before joining, so header keys that differ only in
                        // case still count as the same row; colors compare by their string form.
                        it.containerColor.toString()
                    } ==
                    newItem.items?.joinToString("&") {
                        it.containerColor.toString()
                    }) or
                    (oldItem is FeedItem.Photo &&
                            newItem is FeedItem.Photo &&
                            oldItem.photoId == newItem.photoId &&
                            oldItem.mediaId == newItem.mediaId) or
                    (oldItem is FeedItem.Divider &&
                            newItem is FeedItem.Divider)

            /**
             * Any two header rows count as equal contents, so a header row that DiffUtil keeps is
             * never rebound; a photo with the same ids but a new imageUrl or videoUrl is rebound.
             */
            override fun areContentsTheSame(
                    oldItem: FeedItem,
                    newItem: FeedItem
            ): Boolean = (oldItem is FeedItem.Headers &&
                    newItem is FeedItem.Headers) or
                    (oldItem is FeedItem.Photo &&
                            newItem is FeedItem.Photo &&
                            oldItem.imageUrl == newItem.imageUrl
                            &&
                            oldItem.videoUrl == newItem.videoUrl) or
                    (oldItem is FeedItem.Divider &&
                            newItem is FeedItem.Divider)
        }
) {
    companion object{
        @Retention(value = AnnotationRetention.SOURCE)
        @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
        annotation class ItemMarker

        /**
         * These codes link getItemViewType to onCreateViewHolder, so both must change together.
         */
        private const val VIEW_TYPE_HEADERS = 0

        private const val VIEW_TYPE_TAG = 1

        private const val VIEW_TYPE_DIVIDER = 2
    }

    // An unmapped viewType throws IllegalStateException.
    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ) = when (viewType) {
        VIEW_TYPE_HEADERS -> HeadersViewHolder.create(parent)
        VIEW_TYPE_TAG -> TagViewHolder.create(parent)
        VIEW_TYPE_DIVIDER -> DividerViewHolder.create(parent)
        else -> error("Unknown view holder")
    }

    // A null item, which is a paging placeholder, gets a tag holder, but its bind is skipped
    // because the cast in onBindViewHolder yields null.
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is FeedItem.Headers -> VIEW_TYPE_HEADERS
        is FeedItem.Photo, null -> VIEW_TYPE_TAG
        is FeedItem.Divider -> VIEW_TYPE_DIVIDER
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is HeadersViewHolder -> (getItem(position) as? FeedItem.Headers)?.let { holder.bind(it) }
            holder is TagViewHolder -> (getItem(position) as? FeedItem.Photo)?.let {
                holder.bind(it, gearStrategy, scopeId, isSpringEnabled)
            }
            holder is DividerViewHolder -> (getItem(position) as? FeedItem.Divider)?.let { holder.bind(it) }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Only tag holders are removed from gearStrategy under scopeId before unbinding; when
        // gearStrategy is null, only unbind runs.
        if (holder is TagViewHolder) {
            gearStrategy?.unregister(
                scopeId,
                holder as HolderRegistry.Entry
            )
            holder.unbind()
        }
    }
}
