package unnamed

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory

/**
 * Media provider that provides media data of a specific category type.
 */
interface MediaProvider<DATA> {

    /**
     * Gets the media data source for the given category type.
     */
    fun getMedia(storageScorer: LocalMediaCategory.Type): MediaDataSource<DATA>
}
