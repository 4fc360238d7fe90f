package unnamed

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory

/**
 * Stand-in for the media import SDK's missing MediaItemQueries (outside code, not served by any
 * registry; written from unnamed.StringsDelegate): a media source's items of a category.
 */
object MediaItemQueries {
    fun itemsOfType(source: MediaSource<*>, type: LocalMediaCategory.Type): List<MediaItem> =
        source.provider().items(type).filterIsInstance<MediaItem>()
}
