package unnamed

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.ui.activity.sr1.news.data.model.NewsSr1NewsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The news search repository NewsSr1ViewModel reads (bound by NewsSr1Module): pages come from the stored
 * (local) source, which NewsSr1RemoteMediator fills from the remote one; the filter bar and search
 * options of the current query are kept here. Same scheme as the offer search's OfferPagingRepositoryImpl.
 */
@OptIn(ExperimentalPagingApi::class)
class NewsSr1UseCaseImpl(
    private val local: NewsSr1DataSource,
    private val remote: NewsSr1DataSource,
    private val tracker: NewsSr1SearchTracker
) : NewsSr1Repository {

    private val _filterOptions = MutableStateFlow<List<FilterBarOptionModel>>(emptyList())
    override val filterOptions: StateFlow<List<FilterBarOptionModel>> = _filterOptions.asStateFlow()

    private val _searchOptions = MutableStateFlow<List<HideAndSelectedSearchOptionModel>>(emptyList())
    override val searchOptions: StateFlow<List<HideAndSelectedSearchOptionModel>> = _searchOptions.asStateFlow()

    /** Scope for reading stored filter and search options off the calling thread. */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The mediator's "first load" flag, shared with every mediator built here. */
    private val expanded = MutableStateFlow(false)

    override fun setExpanded(isExpanded: Boolean) {
        expanded.value = isExpanded
    }

    /** The key the mediator stores a query under: the parameters without "geo". */
    private fun hashOf(option: Map<String, String>): String =
        option.filterKeys { !it.equals("geo", ignoreCase = true) }.toString()

    private suspend fun groupFilters(regionId: Int, hash: String): List<FilterBarOptionModel> {
        val all = local.fetchFilterOptions(regionId, hash)
        return all.filter { it.parentType.isEmpty() }
            .map { parent -> parent.copy(options = all.filter { it.parentType == parent.filterId }.toMutableList()) }
    }

    override fun loadNews(
        option: Map<String, String>,
        pageSize: Int,
        distanceForMetor: Int,
        isEditorChoice: Boolean,
        keyword: () -> String?,
        isFilterEnabled: Boolean,
        onScrollToTop: () -> Unit,
    ): Flow<PagingData<NewsSr1NewsModel>> {
        val hash = hashOf(option)
        val remoteMediator = NewsSr1RemoteMediator(
            local, remote, _filterOptions, _searchOptions, expanded, option, distanceForMetor,
            isEditorChoice, { keyword() ?: "" }, pageSize, tracker, isFilterEnabled, onScrollToTop
        )
        return Pager(
            config = PagingConfig(pageSize = pageSize),
            remoteMediator = remoteMediator,
            pagingSourceFactory = {
                if (!isFilterEnabled) {
                    // No refresh at start: the options come from what is stored under this query.
                    ioScope.launch {
                        val groups = groupFilters(distanceForMetor, hash)
                        _filterOptions.value = groups
                        val searches = local.fetchSearchOptions(distanceForMetor, hash)
                        _searchOptions.value = searches
                    }
                }
                local.newsPagingSource(distanceForMetor, hash)!!
            }
        ).flow
    }

    override suspend fun loadNews(
        option: Map<String, String>,
        pageSize: Int,
        isEditorChoice: Boolean,
    ): List<NewsSr1NewsModel> {
        val hash = hashOf(option)
        // Only when asked is the remote source called; its news is stored, then read back.
        if (isEditorChoice) {
            remote.fetchNews(option, pageSize, hash)?.let { local.updateNews(it) }
        }
        return local.fetchNews(option, pageSize, hash) ?: emptyList()
    }
}
