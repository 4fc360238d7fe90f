/*
 * Defines the news data source: current search and filter option lists exposed as StateFlows, an
 * expand toggle, and two ways to load news (a paging stream and a one-shot suspend list).
 */
package unnamed

import androidx.paging.PagingData
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.ui.activity.sr1.news.data.model.NewsSr1NewsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface NewsSr1Repository {
    val searchOptions: StateFlow<List<HideAndSelectedSearchOptionModel>>
    val filterOptions: StateFlow<List<FilterBarOptionModel>>

    fun setExpanded(isExpanded: Boolean)
    /**
     * The keyword is passed as a function, so the implementation reads its value each time it
     * calls it rather than receiving a fixed value. onScrollToTop lets loading trigger a scroll
     * back to the top.
     */
    fun loadNews(
        option: Map<String, String>,
        pageSize: Int,
        distanceForMetor: Int,
        isEditorChoice: Boolean,
        keyword: () -> String?,
        isFilterEnabled: Boolean,
        onScrollToTop: () -> Unit,
    ): Flow<PagingData<NewsSr1NewsModel>>

    /**
     * This suspend overload takes no keyword, distance or callbacks and returns one plain list
     * instead of paged data.
     */
    suspend fun loadNews(
        option: Map<String, String>,
        pageSize: Int,
        isEditorChoice: Boolean,
    ): List<NewsSr1NewsModel>
}
