/*
 * Implements MediaRepository by forwarding calls: media paging and loaders go to repo, default
 * images to ext, and per-type category lists to cache.
 */
package unnamed

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory

class MediaRepositoryImpl(
    private val repo: MediaSource<MediaItem>,
    private val ext: DefaultImageSource,
    private val cache: CategoryCache<CategoryItem>
) : MediaRepository {

    /**
     * The stream from ext is cast without checking its element type.
     */
    override val defaultImages: DataStream<List<DefaultImage>>
        get() = (ext.images() as DataStream<List<DefaultImage>>)

    /**
     * Refresh and observe both go through cache.forType with the same type, so they act on the
     * same per-type entry.
     */
    override fun refreshCategory(mediaType: LocalMediaCategory.Type) {
        cache.forType(mediaType).refresh()
    }

    override fun observeCategory(mediaType: LocalMediaCategory.Type): DataStream<List<CategoryItem>> {
        return cache.forType(mediaType).observe()
    }

    override fun observeFirstPage(
        mediaType: LocalMediaCategory.Type,
        filter: MediaFilter
    ): DataStream<List<MediaItem>> {
        // Creates a fresh paged loader on every call and returns the result of next(0) as a
        // stream.
        return repo.pagedLoader(mediaType, filter).next(0).asStream()
    }

    override fun pagedLoader(
        type: LocalMediaCategory.Type,
        filter: MediaFilter
    ): PagedLoader<MediaItem> {
        return repo.pagedLoader(type, filter)
    }

    override fun loader(
        type: LocalMediaCategory.Type,
        filter: MediaFilter
    ): MediaLoader<MediaItem> {
        return repo.loader(type, filter)
    }
}
