/*
 * Rejects items whose duration is not above a minimum, and lets through every item that isEligible
 * reports as not eligible. ForMediaItem reads the duration and the other attributes of a MediaItem
 * from the shared ItemAttributes.MEDIA_ITEM.
 */
package unnamed

import android.net.Uri

abstract class MinDurationFilter<DATA> constructor(private val minDuration: Long, private val onMinDurationNotSatisfied: ((Long) -> Unit)) : ItemFilter<DATA>, ItemAttributes<DATA> {

    init {
        // A zero or negative minimum throws IllegalArgumentException when the filter is
        // constructed.
        require(minDuration > 0L)
    }

    override suspend fun accept(playable: DATA, videos: List<DATA>, currentList: List<DATA>, played: List<DATA>, fetching: Boolean): Boolean {
        if (!isEligible(playable)) return true
        val duration = getDuration(playable)
        // The bound is inclusive: with a minimum of 3000, a duration of 3000 is rejected and 3001
        // passes.
        val duplicate = duration <= minDuration
        if (duplicate) {
            // The callback gets the rejected duration, but only while fetching; otherwise the item
            // is dropped without it.
            if (fetching) {
                onMinDurationNotSatisfied(duration)
            }
            return false
        }
        return true
    }

    class ForMediaItem constructor(minDuration: Long, onMinDurationNotSatisfied: ((Long) -> Unit)) : MinDurationFilter<MediaItem>(minDuration, onMinDurationNotSatisfied) {
        private val attributes: ItemAttributes.MediaItemAttributes = ItemAttributes.MEDIA_ITEM

        override fun isEligible(item: MediaItem): Boolean {
            return attributes.isItemEligible(item)
        }

        override fun getDuration(item: MediaItem): Long {
            return attributes.durationOf(item)
        }

        override fun getDisplayName(item: MediaItem): String? {
            return attributes.displayNameOf(item)
        }

        override fun getWidth(item: MediaItem): Int {
            return attributes.widthOf(item)
        }

        override fun getSize(item: MediaItem): Long {
            return attributes.sizeOf(item)
        }

        override fun getHeight(item: MediaItem): Int {
            return attributes.heightOf(item)
        }

        override fun getUri(item: MediaItem): Uri? {
            return attributes.uriOf(item)
        }

        override fun getMimeType(item: MediaItem): String? {
            return attributes.mimeTypeOf(item)
        }

        override fun getPath(item: MediaItem): String? {
            return attributes.pathOf(item)
        }
    }
}
