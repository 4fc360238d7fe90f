/*
 * Backs a voting category screen. It reads the region id and deep-link extra data from the saved
 * state, derives the header texts and flags from that extra data through mapper functions, and
 * loads the category list and a POI listing from VoteService. Each network call runs on
 * Dispatchers.IO, turns any exception into a null response, then switches to Dispatchers.Main so
 * the handlers can set LiveData values directly. Selected search keys become tags, and picking a
 * tag marks it and reloads the listing filtered by that key. Tag and row clicks are published
 * through shared flows that the UI collects, and vote results go to shared status helpers.
 */
package com.norvitix.android.ui.activity.voting

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.DeepLinkExtraDataModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.services.VoteService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import com.norvitix.android.network.models.VoteCategoryListResponse
import com.norvitix.android.network.models.VoteStatusChangedResponse
import com.norvitix.android.network.models.Sr1ListPoiModel
import unnamed.SearchKeyUtils
import unnamed.VotingUiModel
import unnamed.VotingUiModel.VotingCategoryListItemUI as Tag
import unnamed.VotingUiModel.VotingItemUi as Option

/**
 * ViewModel for the Voting Category Top page
 */
class VotingCategoryTopViewModel(
    application: Application,
    private val savedStateHandle: SavedStateHandle,
) : AndroidViewModel(application) {

    /**
     * Falls back to 0 when the saved state has no "regionId"; the same id picks the country for
     * every service created below and is sent with the category and listing requests.
     */
    var regionId: Int = savedStateHandle["regionId"] ?: 0

    /**
     * Holds the deep-link extra data, which may be null; the mapped LiveData just below all derive
     * from this one source, so setting a new value refreshes them together.
     */
    internal val extraDataLiveData = MutableLiveData<DeepLinkExtraDataModel?>(savedStateHandle["extraData"])

    val titleLiveData = extraDataLiveData.map(VotingCategoryTopViewModelTitle)

    internal val subtitle = extraDataLiveData.map(TopSr1CutOffDateDescMapper)
    val descriptionLiveData = extraDataLiveData.map(TagDescMapper)
    /**
     * A null from VotingInProgressMapper counts as enabled, so a missing value leaves the screen
     * enabled.
     */
    val enabledLiveData = extraDataLiveData.map { VotingInProgressMapper(it) ?: true }
    internal val highlight = extraDataLiveData.map(VotingEndDateMapper)
    val shareText = extraDataLiveData.map(VotingCategoryTopViewModelShortenUrl)

    companion object {
        // Magic numbers
        const val THREE = 3
        const val PAGE_SIZE = 20
        const val TAG_LIMIT = 12
    }


    /**
     * Starts with no value; onToggleClick treats that as collapsed.
     */
    val isExpanded = MutableLiveData<Boolean>()

    val refreshLiveData = MutableLiveData<Boolean>()
    val resetListingLiveData = MutableLiveData<Boolean>()
    val isEmpty = MutableLiveData<Boolean>()
    val errorCode = MutableLiveData<Int>()
    val scrollToList = MutableLiveData<Boolean>()
    val isScrolledPastList = MutableLiveData<Boolean>()
    val scrollToTop = MutableLiveData<Boolean>()
    val isDataLoaded = MutableLiveData<Boolean>(false)
    /** A vote changed on this screen: the activity then finishes with RESULT_OK. */
    val isDataChanged = MutableLiveData<Boolean>(false)

    /**
     * Starts at 5 and drops by one on each fetchData call, e.g. 3 after two calls.
     */
    internal var pageOffset = 5

    val tagLimit = TAG_LIMIT

    val selectedKeysLiveData = MutableLiveData<List<SearchKeyInfo>>()

    /**
     * null means the tags have not been built yet, which differs from an empty list; in that state
     * selectKey finds no tag and only stores the key.
     */
    private val mutableTags = MutableStateFlow<List<Tag>?>(null)
    val tags = mutableTags.asStateFlow()

    /**
     * Created with no replay and no buffer, so an emit with no active collector is dropped, and
     * with collectors it suspends until each has received the key.
     */
    internal val mutableKeySelections = MutableSharedFlow<SearchKeyInfo>()
    val keySelections = mutableKeySelections.asSharedFlow()

    internal val mutableVoteEvents = MutableSharedFlow<PoiModel>()
    val voteEvents = mutableVoteEvents.asSharedFlow()
    val isLoading = MutableLiveData<Boolean>(false)

    internal val mutableOptions = MutableStateFlow<ArrayList<Option>>(ArrayList())
    val options: StateFlow<ArrayList<Option>> = mutableOptions.asStateFlow()
    val poiListLiveData = MutableLiveData<ArrayList<PoiModel>?>(ArrayList())
    internal val mutableVoteUpdates = MutableSharedFlow<PoiModel>()
    val voteUpdates = mutableVoteUpdates.asSharedFlow()

    /**
     * Stays in effect for every later fetchPoiList until selectKey replaces it; while null, no
     * search key is sent.
     */
    var selectedSearchKey: SearchKeyInfo? = null

    val categoryLoadingLiveData = MutableLiveData<Boolean>(false)

    val votingLiveData = MutableLiveData<Boolean>(false)

    /**
     * Replaces the whole tag list from selectedKeysLiveData, or with an empty list when that has
     * no value; each click handler launches in viewModelScope, so clicks after the ViewModel is
     * cleared emit nothing.
     */
    internal fun rebuildTags() {
        mutableTags.value = selectedKeysLiveData.value.orEmpty().map { key ->
            Tag(key) {
                viewModelScope.launch {
                    mutableKeySelections.emit(key)
                }
            }
        }
    }

    fun onToggleClick(view: View) {
        // A null value counts as false, so the first click expands and each later click flips the
        // state.
        isExpanded.value = !(isExpanded.value ?: false)
    }

    /**
     * selectedSearchKey is updated even when no tag matches, so the next fetchPoiList filters by
     * this key anyway.
     */
    fun selectKey(key: SearchKeyInfo) {
        selectedSearchKey = key

        // Matches on searchKey alone, so a key object that differs in other fields still finds its
        // tag.
        val found = mutableTags.value?.find { it.searchKey == key.searchKey }
        if (found == null) return

        // Clicking the tag that is already selected stops here, so no second request is made for
        // the same filter; otherwise only the matching tags get isSelected true and all others
        // false.
        if (!found.isSelected) {
            mutableTags.value = mutableTags.value.orEmpty().map { tag ->
                tag.copy(isSelected = tag.searchKey == key.searchKey)
            }

            // Runs on the main dispatcher of viewModelScope, so the flags can be set with value;
            // after a 100 ms pause the list is reset and refreshed and the category spinner shown
            // before the new request starts.
            viewModelScope.launch {
                delay(100)
                refreshLiveData.value = true
                resetListingLiveData.value = true
                categoryLoadingLiveData.value = true
                fetchPoiList()
            }
        }
    }

    fun fetchPoiList() {
        // Cleared before the request because this call loads from offset 0, so any load-more state
        // no longer applies.
        loadingMoreLiveData.value = false

        viewModelScope.launch(Dispatchers.IO) {
            val listing = try {
                // Requests offset 0 with PAGE_SIZE (20) items and sends PAGE_SIZE again as a
                // string in the last argument; the search key argument is null when no key is
                // selected, and a null service from createApiService yields a null listing.
                RetrofitModule().createApiService(
                    getApplication<Application>().applicationContext,
                    VoteService::class.java,
                    RegionManager.getInstance(
                        getApplication<Application>().applicationContext
                    ).getCountryId(regionId)
                )?.getVoteListing(
                    regionId,
                    0,
                    PAGE_SIZE,
                    true,
                    null,
                    null,
                    null,
                    true,
                    selectedSearchKey?.searchKey?.let { keys ->
                        SearchKeyUtils.dispatch(
                            arrayOf<Any>(keys),
                            163603822,
                            -163603814,
                            System.currentTimeMillis().toInt()
                        ) as String?
                    },
                    PAGE_SIZE.toString()
                )
            } catch (e: Exception) {
                // Any exception becomes a null response, so the handler sees a failed request and
                // a missing service the same way.
                null
            }

            // Switches to the main thread because the handlers set LiveData values, which must
            // happen there.
            withContext(Dispatchers.Main) {
                onListingLoaded(listing)
            }
        }
    }

    fun fetchData() {
        // Counted per call, not per successful response, so a failed fetch still lowers it.
        pageOffset--
        categoryLoadingLiveData.value = true

        viewModelScope.launch(Dispatchers.IO) {
            val cats = try {
                RetrofitModule().createApiService(
                    getApplication<Application>().applicationContext,
                    VoteService::class.java,
                    RegionManager.getInstance(
                        getApplication<Application>().applicationContext
                    ).getCountryId(regionId)
                )?.getVoteCategoryList(regionId)
            } catch (e: Exception) {
                null
            }

            withContext(Dispatchers.Main) {
                onCategoriesLoaded(cats)
            }
        }
    }

    val indexLiveData = MutableLiveData<Int>()
    val loadingMoreLiveData = MutableLiveData(false)

    /**
     * Sets votingLiveData before the request; the response, or null after an exception or when no
     * service is created, goes to applyVoteStatusResponse on the main thread together with the
     * callback.
     */
    fun vote(poi: PoiModel, callback: VotingSr1ListingViewModel.VoteCallback) {
        votingLiveData.value = true

        CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                RetrofitModule().createApiService(
                    getApplication<Application>().applicationContext,
                    VoteService::class.java, RegionManager.getInstance(
                        getApplication<Application>().applicationContext
                    ).getCountryId(regionId)
                )?.voteRestaurant(poi.poiId)
            } catch (e: Exception) {
                null
            }

            withContext(Dispatchers.Main) {
                onVoteResult(
                    response,
                    callback
                )
            }
        }
    }

    /**
     * Mirrors vote but calls unVoteRestaurant and hands the result to notifyVoteStatusResponse
     * instead.
     */
    fun unvote(poi: PoiModel, callback: VotingSr1ListingViewModel.VoteCallback) {
        votingLiveData.value = true

        CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                RetrofitModule().createApiService(
                    getApplication<Application>().applicationContext,
                    VoteService::class.java,
                    RegionManager.getInstance(
                        getApplication<Application>().applicationContext
                    ).getCountryId(regionId)
                )?.unVoteRestaurant(poi.poiId)
            } catch (e: Exception) {
                null
            }

            withContext(Dispatchers.Main) {
                onUnVoteResult(response, callback)
            }
        }
    }

    private suspend fun onCategoriesLoaded(response: Response<VoteCategoryListResponse>?) {
        // Cleared before the response is handled, so the spinner stops even when the response is
        // null.
        categoryLoadingLiveData.value = false
        handleVoteCategoryResponse(response)
    }

    /**
     * Shares categoryLoadingLiveData with the category request, so whichever of the two finishes
     * first clears the spinner.
     */
    private suspend fun onListingLoaded(response: Response<Sr1ListPoiModel>?) {
        categoryLoadingLiveData.value = false
        handlePoiListResponse(response)
        // Set after handlePoiListResponse returns, and also for a null response, so it marks that
        // a load finished rather than that it succeeded.
        isDataLoaded.value = true
    }

    private fun onVoteResult(response: Response<VoteStatusChangedResponse>?, callback: VotingSr1ListingViewModel.VoteCallback) {
        applyVoteStatusResponse(this, response, callback)
    }

    private fun onUnVoteResult(response: Response<VoteStatusChangedResponse>?, callback: VotingSr1ListingViewModel.VoteCallback) {
        notifyVoteStatusResponse(this, response, callback)
    }

    /** A row's vote button: the fragment collects voteEvents and votes or unvotes. */
    internal fun voteAction(poi: PoiModel): () -> Unit = PoiEmitAction(this, poi)

    /** A row's body: the fragment collects voteUpdates and opens the restaurant page. */
    internal fun openPoiAction(poi: PoiModel): () -> Unit = DstPoiEmitAction(this, poi)

    // 1-based position of the POI; 0 when it is not in the list
    fun getPoiPosition(poiId: Int): Int? {
        // indexOfFirst gives -1 when no POI matches, and a list with no value also falls back to
        // -1, so both cases return 0; a POI in the third slot returns 3.
        val index = poiListLiveData.value?.indexOfFirst { it.poiId == poiId } ?: -1
        return index + 1
    }

    fun getPoi(poiId: Int): PoiModel? {
        // A list with no value gives null, the same as a POI id that is not found.
        val list = poiListLiveData.value ?: return null
        return list.firstOrNull { it.poiId == poiId }
    }

    fun updatePoi(poi: PoiModel) {
        val list = poiListLiveData.value ?: return
        // Only isVoted is copied onto the stored item, which is changed in place; an id not in the
        // list leaves every item unchanged.
        list.find { it.poiId == poi.poiId }?.isVoted = poi.isVoted
        // Setting the same list instance again still dispatches to observers, which is how they
        // learn of the in-place change; the value is set even when no item matched.
        poiListLiveData.value = list
    }
}
