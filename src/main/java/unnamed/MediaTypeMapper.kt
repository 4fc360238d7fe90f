/*
 * Resolves media categories to loaders by calling a supplied function, which by default returns
 * null for every type.
 */
package unnamed

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory

/**
 * Maps a [LocalMediaCategory.Type] to a [MediaLoader] of [MediaItem].
 */
open class MediaTypeMapper(
    override val cacheRequest: MediaRequest<MediaItem>?,
    override val policy: MediaPolicy<MediaItem>? = DefaultMediaPolicy(),
    private val mapper: (LocalMediaCategory.Type) -> MediaLoader<MediaItem>? = { null }
) : Resolver<MediaItem> {

    override fun resolve(type: LocalMediaCategory.Type): MediaLoader<MediaItem>? = mapper(type)

    companion object Factory {

        // Copies the source's cacheRequest and delegates resolve to it, while policy falls back to
        // a new DefaultMediaPolicy.
        fun fromValues(values: MediaSource<MediaItem, *>): Resolver<MediaItem> {
            return MediaTypeMapper(
                cacheRequest = values.cacheRequest,
                mapper = values::resolve
            )
        }
    }
}
