/*
 * Loads pages of vote-listing POIs from the vote service for Paging and wraps each POI in a list
 * item whose click callbacks emit that POI into the matching shared flow on the given scope. Each
 * load sends the current pageToken value and, after a successful response with a body, stores the
 * returned token back, so loads share that state and rely on running one after another. Results
 * are also appended to poiList, and keys are offsets that move forward by PAGE_SIZE.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.google.gson.Gson
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.services.VoteService
import com.belritec.util.Log

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class VoteListPagingSource(
    private val voteService: VoteService?,
    private val categoryKey: String?,
    private val regionId: Int,
    private val isVotingInProgress: Boolean = false,
    private val pageToken: MutableLiveData<String>,
    private val poiList: MutableLiveData<ArrayList<PoiModel>>,
    private val viewModelScope: CoroutineScope,
    private val onPoiItemClicked: MutableSharedFlow<PoiModel>,
    private val onVoteStatusChangedClicked: MutableSharedFlow<PoiModel>,
) : PagingSource<Int, VoteListModels.Item>() {

    /**
     * Finds the offset of the page closest to the anchor; since prevKey is always null here, the
     * nextKey branch decides it, so a nextKey of 40 with page size 20 gives 20.
     */
    override fun getRefreshKey(state: PagingState<Int, VoteListModels.Item>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(state.config.pageSize)
                ?: anchorPage?.nextKey?.minus(state.config.pageSize)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, VoteListModels.Item> {
        return try {
            // A null key means the first load, which starts at offset 0.
            val offset: Int = params.key ?: 0

            // With a null service the response is null, so the page is empty and nextKey is null,
            // which ends the list.
            val response = voteService?.getVoteListing(
                regionId = regionId,
                limitStart = offset,
                limit = PAGE_SIZE,
                poiAccess = true,
                tagId = null,
                priceRange = null,
                pageToken = pageToken.value,
                availableToOrder = true,
                paxId = categoryKey,
                displayPriceType = "20"
            )

            if (response?.isSuccessful == true && response.body() != null) {
                Log.d(
                    "categoryTopVotingList",
                    Gson().toJson(response.body())
                )
                // The saved token is sent with the next load; failed responses keep the old token.
                pageToken.value = response.body()?.paginationResult?.pageToken
            }

            val poiResultList: List<PoiModel> =
                response?.body()?.paginationResult?.results ?: listOf()
            // If poiList holds null, the results are not recorded there.
            poiList.value?.addAll(poiResultList)


            val voteListItems = mutableListOf<VoteListModels.Item>().apply {
                poiResultList.forEach {
                    add(
                        VoteListModels.PoiItem(
                            poi = it,
                            votingInProgress = isVotingInProgress,
                            onNormalPoiListItemClicked = {
                                viewModelScope.launch {
                                    onPoiItemClicked.emit(it)
                                }
                            },
                            onVoteStatusChangedClicked = {
                                viewModelScope.launch {
                                    onVoteStatusChangedClicked.emit(it)
                                }
                            }
                        )
                    )
                }
            }

            // For example, 20 results at offset 20 give nextKey 40, while 13 results give null.
            LoadResult.Page(
                voteListItems,
                prevKey = null, // Only paging forward.
                nextKey = if (poiResultList.isNotEmpty() && poiResultList.size % PAGE_SIZE == 0) offset + PAGE_SIZE else null // An empty page or one that is not exactly a multiple must be the last page.
            )
        }
        catch (exception: Exception) {
            // Turning cancellation into an error page would stop the scope's cancellation from
            // spreading.
            if (exception is CancellationException) throw exception
            Log.d(exception.message)
            // Every failure becomes the same error, with the exception as its cause; cancellation
            // is passed on.
            LoadResult.Error(IllegalStateException("-1", exception))
        }
    }


    companion object {
        /**
         * Used both as the request limit and as the step between offsets.
         */
        const val PAGE_SIZE = 20

        @JvmField
        val UNUSED_LIMIT = 8
    }
}
