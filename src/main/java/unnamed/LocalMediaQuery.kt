/*
 * Declares two queries over local media, each taking a category type and an image type filter and
 * returning a result typed by DATA.
 */
package unnamed

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory

interface LocalMediaQuery<DATA> {
    /**
     * query items
     */
    fun queryItems(type: LocalMediaCategory.Type, imageType: ImageTypeFilter): QueryResult<DATA>

    /**
     * query all items
     */
    fun queryAll(type: LocalMediaCategory.Type, imageType: ImageTypeFilter): QueryAllResult<DATA>
}
