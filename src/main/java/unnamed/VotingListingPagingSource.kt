/*
 * Loads a voting list page by page for Jetpack Paging by chaining up to three listing queries on
 * one vote service into a single run of offsets. load picks the query from phase flags held in
 * LiveData passed in by the caller. Items both shortlisted and bookmarked come first, then
 * bookmarked-only items, and the shortlist query runs for guests or when both earlier lists are
 * empty. Each result is wrapped into UI items and appended to a shared flow of loaded POIs, and
 * the flags, page token and header position are updated so the next load knows its phase. When a
 * phase runs dry, the same load call moves on to the next query.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.Sr1ListPoiModel
import com.norvitix.android.network.services.VoteService
import com.norvitix.android.network.store.AuthStore
import com.belritec.util.Log

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import retrofit2.Response

/**
 * The Int key is an offset into the combined listing, advanced by rows on each load. The flag
 * LiveData values persist across load calls, so they must start consistent. For a non-guest the
 * allLoaded flags must be false, not null, to enter the first query, and bookmarkedHeaderPosition
 * must be -1 for the header to be inserted.
 */
class VotingListingPagingSource(
    private val voteService: VoteService?,
    private val rows: Int = 20,
    private val regionId: Int,
    private val isVotingInProgress: Boolean = false,
    private val topNumberString: String,
    private val pageToken: MutableLiveData<String>,
    private val resultEmptyStateFlow: MutableSharedFlow<Boolean>,
    private val hasTwoListData: MutableLiveData<Boolean>,
    private val shortlistedAndBookmarkedCount: MutableLiveData<Int?>,
    private val shortlistedAndBookmarkedEmpty: MutableLiveData<Boolean>,
    private val shortlistedAndBookmarkedAllLoaded: MutableLiveData<Boolean>,
    private val bookmarkedEmpty: MutableLiveData<Boolean>,
    private val bookmarkedAllLoaded: MutableLiveData<Boolean>,
    private val votingAllLoaded: MutableLiveData<Boolean>,
    private val votingListingListFlow: MutableStateFlow<ArrayList<PoiModel>>,
    private val bookmarkedHeaderPosition: MutableLiveData<Int>,
    private val viewModelScope: CoroutineScope,
    private val onPoiItemClicked: MutableSharedFlow<PoiModel>,
    private val onVoteStatusChangedClicked: MutableSharedFlow<PoiModel>
) : PagingSource<Int, VotingUiModel.VotingItemUi>() {

    /**
     * Always 0, so a refresh restarts at the first offset; load then clears the page token and,
     * while the first phase is unfinished, its count.
     */
    override fun getRefreshKey(state: PagingState<Int, VotingUiModel.VotingItemUi>): Int? {
        return 0
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, VotingUiModel.VotingItemUi> {
        return try {
            val page = params.key ?: 0

            // The count restarts only when the first phase is loaded from its start; once that
            // phase is done the count is kept, because later offsets are derived from it.
            if(shortlistedAndBookmarkedAllLoaded.value == false && page == 0) {
                shortlistedAndBookmarkedCount.value = 0
            }
            Log.d("votingListing", page.toString())
            if(page == 0) {
                // A first page is requested without a token; later pages send the token returned
                // by the previous response.
                pageToken.value = null
            }
            val responseModel: Response<Sr1ListPoiModel>? =
                // Check is Guest.
                if(AuthStore.getIsGuest()) {
                    // Guests skip the first two queries. Their flags are set as if both lists were
                    // loaded and empty, so the header never appears and only the shortlist query
                    // runs with the raw offset.
                    hasTwoListData.value = false
                    shortlistedAndBookmarkedAllLoaded.value = true
                    bookmarkedAllLoaded.value = true
                    shortlistedAndBookmarkedEmpty.value = true
                    bookmarkedEmpty.value = true
                    fetchPageFirst(page, rows)
                } else if(shortlistedAndBookmarkedAllLoaded.value == false) {
                    fetchPageAll(page, rows)
                } else if(bookmarkedAllLoaded.value == false) {
                    // Converts the combined offset into an offset in the bookmarked-only list by
                    // subtracting the first-phase count and the padding left by its last partial
                    // page. With rows 20 and count 25, the first phase used keys 0 and 20, so key
                    // 40 gives 40 − 25 − 15 = 0 and key 60 gives 20. With count 40 the padding is
                    // 0 and key 60 gives 20, because key 40 already fetched offset 0 after the
                    // first list came back empty.
                    fetchPageSecond(
                        page - (shortlistedAndBookmarkedCount.value ?: 0) -
                                if(((shortlistedAndBookmarkedCount.value ?: 0) % rows) != 0) {
                                    rows - ((shortlistedAndBookmarkedCount.value ?: 0) % rows)
                                } else {
                                    0
                                }, rows)
                } else if(
                    shortlistedAndBookmarkedEmpty.value == true && bookmarkedEmpty.value == true
                ) {
                    // Both earlier lists were empty, so the shortlist query began at offset 0 on
                    // key 0 and the combined offset can be passed unchanged.
                    fetchPageFirst(page, rows)
                } else {
                    // Any other finished state sends no request; the null response ends in the
                    // Error branch below with message "-1".
                    null
                }

            // Only a successful response with a body produces a page; otherwise the Error carries
            // the HTTP status code as its message.
            if(responseModel?.isSuccessful() == true && responseModel.body() != null) {
                pageToken.value =
                    responseModel.body()?.paginationResult?.pageToken
                var poiListItems: List<PoiModel> =
                    responseModel.body()?.paginationResult?.results?.toMutableList() ?: emptyList()
                // Snapshot of the POIs loaded before this call; its size is the header index, and
                // the updated list is built from it.
                val temp = votingListingListFlow.value
                val data = ArrayList<VotingUiModel.VotingItemUi>()
                // Check whether is presented shortlisted
                if(shortlistedAndBookmarkedAllLoaded.value == false) {
                    // Counted before the phase flag can flip below, so the first phase's final
                    // partial page is included in the count used for later offsets.
                    shortlistedAndBookmarkedCount.value = (shortlistedAndBookmarkedCount.value ?: 0) +
                        poiListItems.size
                }
                if(poiListItems.isNotEmpty()) { // Data is not empty
                    // Is shortlisted empty
                    if(shortlistedAndBookmarkedAllLoaded.value == false) {
                        shortlistedAndBookmarkedEmpty.value = false
                    }
                    // Is bookmarked empty
                    if(bookmarkedAllLoaded.value == false) {
                        bookmarkedEmpty.value = false
                    }
                    // Is both of shortlisted empty and bookmarked empty.
                    if(shortlistedAndBookmarkedEmpty.value == false &&
                        shortlistedAndBookmarkedAllLoaded.value == true &&
                        bookmarkedEmpty.value == false
                    ) {
                        // Is present bookmark header.
                        if(bookmarkedHeaderPosition.value != null &&
                            bookmarkedHeaderPosition.value == -1
                        ) {
                            // Get the first data from bookmark
                            bookmarkedHeaderPosition.value = temp.size
                            // temp.size counts POIs only, so after a 25-item first phase the
                            // header position is 25. hasTwoListData tells observers that both
                            // lists are shown.
                            hasTwoListData.value = true
                            data.add(
                                VotingUiModel.VotingTopTagUi(
                                    topNumberString,
                                    isVotingInProgress
                                )
                            )
                        }
                    }
                    // Is bookmark loaded last data
                    if(poiListItems.size % rows != 0) {
                        // Is shortlist load all data
                        if(shortlistedAndBookmarkedAllLoaded.value == false) {
                            shortlistedAndBookmarkedAllLoaded.value = true
                            pageToken.value = null
                        } else if(bookmarkedAllLoaded.value == false) {
                            bookmarkedAllLoaded.value = true
                            pageToken.value = null
                            // Finishing the bookmarked-only list also finishes the whole listing,
                            // so the shortlist query is not reached from here.
                            votingAllLoaded.value = true
                        } else {
                            votingAllLoaded.value = true
                            pageToken.value = null
                        }
                    }
                } else {    // When data in page return zero data
                    // Empty page: the next query is fetched inside this same call, so the returned
                    // page can still carry items.
                    if(shortlistedAndBookmarkedAllLoaded.value == false) { // Is shortlisted
                        shortlistedAndBookmarkedAllLoaded.value = true
                        // Only an empty result at offset 0 means the list itself is empty; an
                        // empty later page just means the previous page was exactly full.
                        if(page == 0) {
                            shortlistedAndBookmarkedEmpty.value = true
                        }
                        pageToken.value = null
                        // Starts the bookmarked-only list at its own offset 0; the token was
                        // cleared just above so this request does not reuse the first list's
                        // token.
                        val response2 = fetchPageSecond(0, rows)
                        if(response2?.isSuccessful() == true && response2.body() != null) {
                            pageToken.value = response2.body()
                                ?.paginationResult?.pageToken
                            poiListItems = response2.body()?.paginationResult?.results?.toMutableList() ?: emptyList()
                            if(poiListItems.isEmpty()) {
                                bookmarkedAllLoaded.value = true
                                bookmarkedEmpty.value = true
                                pageToken.value = null
                                // The shortlist query is fetched only when the first list was
                                // empty too; otherwise the listing is over.
                                if(shortlistedAndBookmarkedEmpty.value == true) {
                                    val responseModel2 = fetchPageFirst(0, rows)
                                    if(responseModel2?.isSuccessful() == true &&
                                        responseModel2.body() != null
                                    ) {
                                        pageToken.value = responseModel2.body()
                                            ?.paginationResult?.pageToken
                                        poiListItems = responseModel2.body()
                                            ?.paginationResult?.results?.toMutableList() ?: emptyList()
                                        if(poiListItems.isEmpty()) {
                                            votingAllLoaded.value = true
                                        }
                                    } else {
                                        // A failed chained request fails the whole load with its
                                        // status code, or "-1" when there is no response. Flag
                                        // changes made earlier in this call are kept.
                                        return  LoadResult.Error(IllegalStateException(
                                            responseModel2?.code()?.toString() ?: "-1"
                                        ))
                                    }
                                } else {
                                    votingAllLoaded.value = true
                                }
                            } else {
                                bookmarkedEmpty.value = false
                                // Same header rule, applied when the bookmarked-only list's first
                                // page is fetched inside the call that found the first list
                                // exhausted.
                                if(shortlistedAndBookmarkedEmpty.value == false &&
                                    bookmarkedHeaderPosition.value == -1
                                ) {
                                    bookmarkedHeaderPosition.value = temp.size
                                    hasTwoListData.value = true
                                    data.add(
                                        VotingUiModel.VotingTopTagUi(
                                            topNumberString,
                                            isVotingInProgress
                                        )
                                    )
                                }
                            }
                        } else {
                            return  LoadResult.Error(IllegalStateException(
                                response2?.code()?.toString() ?: "-1"
                            ))
                        }
                    } else if(bookmarkedAllLoaded.value == false) { // Is check bookmarked
                        // Same chaining for the bookmarked-only phase: an empty offset 0 marks the
                        // list empty. Only when both lists are empty is the shortlist query
                        // fetched from offset 0.
                        bookmarkedAllLoaded.value = true
                        if(page == 0) {
                            bookmarkedEmpty.value = true
                        }
                        if(shortlistedAndBookmarkedEmpty.value == true && bookmarkedEmpty.value == true) {
                            pageToken.value = null
                            val responseModel2 = fetchPageFirst(0, rows)
                            if(responseModel2?.isSuccessful() == true && responseModel2.body() != null) {
                                pageToken.value = responseModel2.body()
                                    ?.paginationResult?.pageToken
                                poiListItems = responseModel2.body()
                                    ?.paginationResult?.results?.toMutableList() ?: emptyList()
                            } else {
                                return LoadResult.Error(IllegalStateException(
                                    responseModel2?.code()?.toString() ?: "-1"
                                ))
                            }
                        } else {
                            votingAllLoaded.value = true
                        }
                    } else {    // All load completed.
                        votingAllLoaded.value = true
                    }
                }
                // Each POI becomes a listing item whose callbacks launch in viewModelScope to emit
                // that POI, so a plain UI callback can reach the suspending emit on the shared
                // flows.
                for (pos in poiListItems.indices) {
                    val poiModel = poiListItems[pos]
                    val onClicked: () -> Unit = {
                        viewModelScope.launch { onPoiItemClicked.emit(poiModel) }
                    }
                    val onVoteChanged: () -> Unit = {
                        viewModelScope.launch { onVoteStatusChangedClicked.emit(poiModel) }
                    }
                    data.add(
                        VotingUiModel.VotingSr1ListingItemUi(
                            poiModel,
                            isVotingInProgress,
                            onClicked,
                            onVoteChanged
                        )
                    )
                }
                // Previously loaded items followed by the items of this page
                votingListingListFlow.update {
                    val next = ArrayList<PoiModel>()
                    next.addAll(temp)
                    next.addAll(poiListItems)
                    next
                }
                // True only when nothing was loaded at all: first key, empty result after every
                // chained query, listing finished and no accumulated POIs.
                resultEmptyStateFlow.emit(
                    page == 0 && poiListItems.isEmpty() && votingAllLoaded.value == true &&
                            votingListingListFlow.value.isEmpty()
                )
                // A null key tells Paging to stop; otherwise the offset moves by rows regardless
                // of how many items came back or were chained, e.g. key 40 becomes 60.
                val nextKey =
                    if(votingAllLoaded.value == true) null
                    else page + rows
                LoadResult.Page(
                    data = data,
                    prevKey = null,
                    nextKey = nextKey
                )
            } else {
                LoadResult.Error(IllegalStateException(responseModel?.code()?.toString() ?: "-1"))
            }
        } catch (exception: Exception) {
            // Every exception is reduced to "-1", with it as the cause; cancellation is passed on.
            if (exception is CancellationException) throw exception
            Log.d(exception.message)
            LoadResult.Error(IllegalStateException("-1", exception))
        }
    }

    /**
     * The three queries differ only in the shortlistOnly and bookmarkOnly flags. Each sends the
     * current pageToken, so callers set or clear the token first. A null voteService gives a null
     * response, which load turns into an Error.
     */
    private suspend fun fetchPageAll(key: Int, rows: Int): Response<Sr1ListPoiModel>? {
        return voteService?.getVoteListing(
            regionId =  regionId,
            startAt =  key,
            rows =  rows,
            shortlistOnly = true,
            bookmarkOnly =  true,
            votedOnly =  null,
            pageToken =  pageToken.value
        )
    }

    /**
     * Bookmarked items with shortlistOnly false; its startAt is the adjusted offset computed in
     * load, not the combined key.
     */
    private suspend fun fetchPageSecond(key: Int, rows: Int): Response<Sr1ListPoiModel>? {
        return voteService?.getVoteListing(
            regionId =  regionId,
            startAt =  key,
            rows =  rows,
            shortlistOnly = false,
            bookmarkOnly =  true,
            votedOnly =  null,
            pageToken =  pageToken.value
        )
    }

    /**
     * Shortlist filter with no bookmark filter; it is used for guests and when both other lists
     * turned out empty.
     */
    private suspend fun fetchPageFirst(key: Int, rows: Int): Response<Sr1ListPoiModel>? {
        return voteService?.getVoteListing(
            regionId =  regionId,
            startAt =  key,
            rows =  rows,
            shortlistOnly = true,
            bookmarkOnly =  null,
            votedOnly =  null,
            pageToken =  pageToken.value
        )
    }

    companion object {
        const val DEFAULT_PAGE_SIZE = 8
    }
}
