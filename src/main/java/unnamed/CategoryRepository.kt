/*
 * Declares a generic source that asynchronously returns category lists of media items for a local
 * media category.
 */
package unnamed

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.ss.android.ugc.tools.repository.api.CategoryList

interface CategoryRepository<CATEGORY> {
    fun getCategories(category: LocalMediaCategory): Task<CategoryList<CATEGORY, MediaItem>>
}
