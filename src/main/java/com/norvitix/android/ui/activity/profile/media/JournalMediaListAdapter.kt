/*
 * Shows paged journal media as one of three data-bound row kinds, picking the kind per position in
 * getItemViewType and inflating the matching binding in onCreateViewHolder. Any non-empty
 * headerText makes every row a media row; otherwise items with a non-empty videoUrl get the video
 * row and all others the thumbnail row. Video holders are attached to the optional VideoManager
 * under trackKey when bound, and are detached and reset when recycled.
 */
package com.norvitix.android.ui.activity.profile.media

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import unnamed.CommonUtils
import unnamed.MediaItemBinding
import unnamed.JournalMediaUIItem.JournalMediaListItem as MediaItem
import unnamed.VideoManager
import unnamed.ThumbnailItemBinding
import unnamed.VideoItemBinding

internal class JournalMediaListAdapter(
        private val tracker: VideoManager?,
        private val trackKey: Int = 0
) : PagingDataAdapter<MediaItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<MediaItem>() {
            override fun areItemsTheSame(
                    oldItem: MediaItem,
                    newItem: MediaItem
            ): Boolean {
                // Matching mediaId marks the same item, so DiffUtil updates that row in place
                // instead of removing and inserting it.
                return oldItem.mediaId == newItem.mediaId
            }

            override fun areContentsTheSame(
                    oldItem: MediaItem,
                    newItem: MediaItem
            ): Boolean {
                // Relies on the item's equals, so any changed field makes DiffUtil rebind the row.
                return oldItem == newItem
            }
        }
) {
    // Read on every getItemViewType call, so a change only affects rows laid out afterwards.
    var headerText: String? = null

    // Entries are passed to RecyclerView by ordinal, so the view type ints follow the order
    // declared here.
    enum class VideoItemType {
        VIDEO, VIDEO_THUMBNAIL, POI_MEDIAL
    }

    internal inner class MediaViewHolder(
            val binding: MediaItemBinding
    ) : RecyclerView.ViewHolder(binding.root), VideoManager.TrackedHolder {

        override fun onReset() {
        }

        override fun onAttached() {
        }

        override fun onPrepared() {
        }

        override fun onBound() {
        }

        fun bind(item: MediaItem?) {
            binding.item = item
            // Turns 16 dp into pixels for the current screen density.
            binding.spacing = CommonUtils.dpToPx(binding.root.context, 16)
            binding.executePendingBindings()
        }
    }

    internal inner class VideoViewHolder(val binding: VideoItemBinding) : RecyclerView.ViewHolder(binding.root), VideoManager.TrackedHolder {
        fun bind(item: MediaItem?) {
            // The item is stored before the reset and attach hooks run, so they see the new item.
            this.item = item
            onReset()
            binding.item = item
            binding.spacing = CommonUtils.dpToPx(binding.root.context, 16)
            onAttached()
        }

        init {
            onReset()
        }

        override fun onReset() {
        }

        override fun onAttached() {
        }

        override fun onPrepared() {
        }

        override fun onBound() {
        }

        private var item: MediaItem? = null
    }

    internal inner class ThumbnailViewHolder constructor(val binding: ThumbnailItemBinding) : RecyclerView.ViewHolder(binding.root), VideoManager.TrackedHolder {
        fun bind(item: MediaItem?) {
            binding.item = item
            binding.spacing = CommonUtils.dpToPx(binding.root.context, 16)
            binding.executePendingBindings()
        }

        override fun onReset() {
        }

        override fun onAttached() {
        }

        override fun onPrepared() {
        }

        override fun onBound() {
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MediaViewHolder) {
            holder.bind(getItem(position))
        } else if (holder is VideoViewHolder) {
            // The holder is handed to the tracker before its item is bound; nothing is tracked
            // when tracker is null.
            tracker?.attach(trackKey, holder)
            holder.bind(getItem(position))
        } else {
            (holder as ThumbnailViewHolder).bind(getItem(position))
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is VideoViewHolder) {
            // Detaching under the same trackKey mirrors the attach in onBindViewHolder, then the
            // holder is reset for reuse.
            tracker?.detach(trackKey, holder)
            (holder as VideoViewHolder).onReset()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VideoItemType.POI_MEDIAL.ordinal) {
            MediaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                // The safe cast leaves lifecycleOwner null when the parent's context is not a
                // LifecycleOwner.
                it.lifecycleOwner = parent.context as? LifecycleOwner
                return MediaViewHolder(it)
            }
        } else if (viewType == VideoItemType.VIDEO.ordinal) {
            VideoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                it.lifecycleOwner = parent.context as? LifecycleOwner
                return VideoViewHolder(it)
            }
        } else {
            // Every other view type, VIDEO_THUMBNAIL included, falls through to the thumbnail row.
            ThumbnailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                it.lifecycleOwner = parent.context as? LifecycleOwner
                return ThumbnailViewHolder(it)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (!headerText.isNullOrEmpty()) {
            return VideoItemType.POI_MEDIAL.ordinal
        } else {
            // A null item, such as a paging placeholder, skips the block and takes the elvis
            // branch. For example, with headerText null, an item whose videoUrl is "" also ends as
            // VIDEO_THUMBNAIL.
            getItem(position)?.apply {
                if (!videoUrl.isNullOrEmpty()) {
                    return VideoItemType.VIDEO.ordinal
                }
            } ?: return VideoItemType.VIDEO_THUMBNAIL.ordinal
            return VideoItemType.VIDEO_THUMBNAIL.ordinal
        }
    }
}
