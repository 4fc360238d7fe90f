/*
 * Builds media loaders over iterators from the iterator factory, creating a new iterator for each
 * loader. Each indexed loader also gets its own indexer from indexerFactory.
 */
package unnamed

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.ss.android.ugc.tools.CukaieManifest

class IteratorMediaLoaderFactory(
    private val iteratorFactory: MediaIteratorFactory<MediaItem, IteratorState>,
    private val indexerFactory: (LocalMediaCategory.Type) -> ItemIndexer
) : MediaLoaderFactory<MediaItem> {
    init {
        // The factory must hand out a fresh indexer on every call
        if (CukaieManifest.getDebug()) {
            // Only in debug builds, calls the factory twice with ALL and fails construction if the
            // same instance comes back.
            require(
                indexerFactory(LocalMediaCategory.Type.ALL) !== indexerFactory(LocalMediaCategory.Type.ALL)
            ) {
                "iterator indexer cannot share between different instances"
            }
        }
    }

    override fun createLoader(
        type: LocalMediaCategory.Type,
        options: LoaderOptions
    ): MediaLoader<MediaItem> = IteratorMediaLoader(
        iteratorFactory.create(type),
        options
    )


    /**
     * Creates both the indexer and the iterator on each call, for the requested type.
     */
    override fun createIndexedLoader(
        type: LocalMediaCategory.Type,
        options: LoaderOptions
    ): IndexedMediaLoader<MediaItem> = IteratorIndexedMediaLoader(
        indexerFactory(type),
        iteratorFactory.create(type),
        options
    )
}
