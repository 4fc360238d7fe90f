/*
 * Media data source that can be switched active and exposes both the chosen category and the
 * active state as LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory

interface MediaCategoryDataSource<DATA> : MediaDataSource<DATA> {
    fun setActive(active: Boolean)

    fun selectCategory(type: LocalMediaCategory.Type)

    fun selectedCategory(): LiveData<LocalMediaCategory.Type>

    fun isActive(): LiveData<Boolean>
}
