package com.norvitix.android.ui.activity.voting

import android.app.Application
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.DeepLinkExtraDataModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.VoteStatusChangedResponse
import com.norvitix.android.network.services.VoteService
import com.norvitix.android.network.services.module.RetrofitModule
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DateTextFormatter
import unnamed.StringResources
import unnamed.VotingUiModel
import unnamed.VotingListingPagingSource

/**
 * ViewModel holding the state of the voting SR1 listing.
 * Handles business logic, data loading, and state management
 */
class VotingSr1ListingViewModel(
    application: Application,
    private val savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {

    // Navigation arguments read from the SavedStateHandle
    val regionId: Int = savedStateHandle["regionId"] ?: 0

    // Paging key handed to the paging source, cleared on reset
    private val pagingKey = MutableLiveData<String>()

    // Extra data taken from the SavedStateHandle
    val deepLinkData = MutableLiveData(
        savedStateHandle.get<DeepLinkExtraDataModel?>("extraData")
    )

    /**
     * With no inner page title, the fallback title is built from the current year.
     */
    val pageTitle: LiveData<String> = deepLinkData.map { data ->
        data?.innerPageTitle ?: getApplication<NorviTixApplication>().getString(R.string.voting_header_scroll, DateTextFormatter.formatCurrentYear())
    }

    val imageUrl: LiveData<String?> = deepLinkData.map { data ->
        data?.innerPageTopIconObj?.url
    }

    val listingType = MutableLiveData<Int>()

    val shareUrl: LiveData<String?> = deepLinkData.map { data ->
        data?.shortenUrl
    }

    val showLoginPrompt: LiveData<Boolean?> = deepLinkData.map { data ->
        data?.isVotingInProgress
    }

    val entryBarTitle: LiveData<SpannableStringBuilder> = deepLinkData.map { data ->
        val text = getApplication<NorviTixApplication>().getString(R.string.voting_entrybar_title)

        SpannableStringBuilder(text).apply {
            // Get tagDesc from data if available
            val tag = data?.tagDesc.takeIf { !it.isNullOrEmpty() }

            // Null or empty tagDesc leaves the title alone, with no trailing space.
            if (tag != null) {
                append(" ")
                append(tag)
                val color = ContextCompat.getColor(getApplication<Application>().applicationContext, R.color.o)
                // The colour runs from the first occurrence of the tag to the end of the text, so
                // it covers the appended tag and anything after it.
                setSpan(
                    ForegroundColorSpan(color),
                    indexOf(tag),
                    length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * Null tagDesc becomes an empty string here; the header text and the paging source both read
     * it.
     */
    private val tagDesc : LiveData<String> = deepLinkData.map { data ->
        data?.tagDesc ?: ""
    }

    val isLoading = MutableLiveData(false)

    private val _voteEvents = MutableSharedFlow<Boolean>()
    val voteEvents: SharedFlow<Boolean> = _voteEvents.asSharedFlow()
    // Copied from voteEvents by the fragment; true shows the no-result page
    val refreshTrigger = MutableLiveData<Boolean>()
    // The binding's names: the content hides while the no-result page shows; the header's subtitle is the tag.
    val contentHidden: MutableLiveData<Boolean> get() = refreshTrigger
    val subtitle: LiveData<String> get() = tagDesc
    // The entry card shows while the voting is in progress (the deep link's isVotingInProgress). CHECK
    val showContent: LiveData<Boolean?> get() = showLoginPrompt

    /**
     * Set by the paging source and read by refreshTitles to choose the header state.
     */
    val hasMore = MutableLiveData(false)
    private val isVoting = MutableLiveData(false)

    val pendingFlag = MutableLiveData<Boolean>()
    /**
     * -1 means no current position; findPosition treats positions below 1 as no shift.
     */
    val currentPosition = MutableLiveData(-1)
    private val isBookmarkListed = MutableLiveData(false)
    private val isRecorded = MutableLiveData(false)
    val endReached = MutableLiveData(false)

    private val _shortlist = MutableStateFlow(arrayListOf<PoiModel>())
    val shortlist: StateFlow<ArrayList<PoiModel>> = _shortlist.asStateFlow()

    private val _poiUpdates = MutableSharedFlow<PoiModel>()
    val poiUpdates = _poiUpdates.asSharedFlow()

    private val _poiClicks = MutableSharedFlow<PoiModel>()
    val poiClicks = _poiClicks.asSharedFlow()

    // Voting state
    val isVoteBusy = MutableLiveData(false)
    val loadingMore = MutableLiveData<Boolean>()

    // Paging data
    val pagingData: Flow<PagingData<VotingUiModel.VotingItemUi>> = createPagedPois()

    // UI state
    val scrollToTop = MutableLiveData(false)
    private val voteCount = MutableLiveData<Int?>()
    val anchorText = MutableLiveData(getApplication<NorviTixApplication>().getString(R.string.voting_not_shortlist_anchor))
    val anchorIcon = MutableLiveData(R.drawable.voted_logo)
    // Width of the top icon at a 50dp height, set by the activity from deepLinkData
    val topIconHeight = MutableLiveData<Int>()
    // Message of the login dialog shown to guests while voting is open
    val dialogMessage = MutableLiveData<String?>()
    val badgeCount = MutableLiveData(0)

    fun clearStates() {
        // isBookmarkListed, voteCount and loadingMore are not reset here.
        pagingKey.value = null
        hasMore.value = false
        pendingFlag.value = false
        isVoting.value = false
        isRecorded.value = false
        endReached.value = false
        _shortlist.update { arrayListOf() }
        currentPosition.value = -1
    }

    /**
     * Restarts the paging source's phases from the first page.
     */
    fun resetPagination() {
        pagingKey.value = null
        isVoting.value = false
        isRecorded.value = false
    }

    fun updatePoi(model: PoiModel) {
        // A new list is built instead of changing the current one in place, because StateFlow
        // emits only when the new value differs from the one it holds. A POI with no matching id
        // leaves the contents unchanged.
        val updated = ArrayList(_shortlist.value.map {
            if (it.poiId == model.poiId) model else it
        })
        _shortlist.update { updated }
    }

    // Header text
    val headerText = MutableLiveData<SpannableStringBuilder>()
    val bottomLabel = MutableLiveData<SpannableStringBuilder>()
    val highlightColor = MutableLiveData("#E54E26")

    /**
     * Rebuild the header and bottom label texts from the current state
     */
    fun refreshTitles() {
        // Get current values before update for comparison
        val oldHeaderText = headerText.value
        val oldBottomLabel = bottomLabel.value
        val oldHighlightColor = highlightColor.value
        val newHighlightColor = "#E54E26"
        val context = getApplication<Application>().applicationContext
        // When the deep link gives no end date, the current year with "-08-31" appended is used.
        val endDate = deepLinkData.value?.votingEndDate ?: "${DateTextFormatter.formatCurrentYear()}-08-31"
        val deadline = context.getString(R.string.voting_end_date, endDate)
        val restaurant = tagDesc.value ?: ""
        val feeling = context.getString(R.string.voting_please_vote)

        val newBottom: SpannableStringBuilder
        val newHeader: SpannableStringBuilder

        // The branches are checked in order and the first match wins, so a bookmarked POI always
        // gets state 1 whatever its shortlist flags are. The later checks test for an explicit
        // false, so a null pendingFlag or isBookmarkListed falls through to the next state.
        if (hasMore.value == true) {

            // State 1: bookmarked
            newHeader = SpannableStringBuilder(
                StringResources.getString(this, R.string.voting_bookmark_shortlist_title)
            )
            // Chinese locales join the title and the restaurant name with no space; other
            // languages get one.
            if (!isChineseLocale()) {
                newHeader.append(" ")
            }
            newHeader.append(restaurant)

            if (showLoginPrompt.value == true) {
                // Voting in progress
                newBottom = SpannableStringBuilder(feeling)
                    .append(" ")
                    .append(deadline)

                // Bold the "please vote" part
                newBottom.setSpan(
                    StyleSpan(Typeface.BOLD),
                    newBottom.indexOf(feeling),
                    newBottom.indexOf(feeling) + feeling.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // Apply BGY18N style to the deadline date
                newBottom.setSpan(
                    TextAppearanceSpan(context, R.style.BGY18N),
                    newBottom.indexOf(deadline),
                    newBottom.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                // Voting Ended Message
                val text = StringResources.getString(this, R.string.voting_top20_thanksforvote)
                newBottom = SpannableStringBuilder(text)
            }

        } else if (pendingFlag.value == false) {

            // State 2: not shortlisted
            newHeader = SpannableStringBuilder(
                StringResources.getString(this, R.string.voting_bookmark_shortlist_title)
            )
            // Same locale rule as in state 1.
            if (!isChineseLocale()) {
                newHeader.append(" ")
            }
            newHeader.append(restaurant)

            if (showLoginPrompt.value == true) {
                // Voting In Progress
                newBottom = SpannableStringBuilder(feeling)
                    .append(" ")
                    .append(deadline)

                // Bold the "please vote" part
                newBottom.setSpan(
                    StyleSpan(Typeface.BOLD),
                    newBottom.indexOf(feeling),
                    newBottom.indexOf(feeling) + feeling.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // Apply BGY18N style to the deadline date
                newBottom.setSpan(
                    TextAppearanceSpan(context, R.style.BGY18N),
                    newBottom.indexOf(deadline),
                    newBottom.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                // Voting Ended
                val text = StringResources.getString(this, R.string.voting_top20_thanksforvote)
                newBottom = SpannableStringBuilder(text)
            }

        } else if (isBookmarkListed.value == false) {

            // State 3: not in the bookmark list
            // Header text: Different for In Progress vs Ended
            if (showLoginPrompt.value == true) {
                newHeader = SpannableStringBuilder(
                    StringResources.getString(this, R.string.voting_bookmark_only_title)
                )
            } else {
                newHeader = SpannableStringBuilder(
                    StringResources.getString(this, R.string.voting_bookmark_only_title_notvote)
                )
            }

            // Bottom label: Different for In Progress vs Ended
            if (showLoginPrompt.value == true) {
                // Voting In Progress - show "please vote in chance" message
                val message = StringResources.formatString(this, R.string.voting_please_vote_chance, restaurant)
                newBottom = SpannableStringBuilder(message)
                // Bold the entire message
                newBottom.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    newBottom.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                // Voting Ended Message
                val text = StringResources.getString(this, R.string.voting_top20_thanksforvote)
                newBottom = SpannableStringBuilder(text)
            }

        } else {
            // State 4: all remaining cases
            // Header text: Different for In Progress vs Ended
            if (showLoginPrompt.value == true) {
                // State: Voting In Progress
                newHeader = SpannableStringBuilder(
                    StringResources.formatString(this, R.string.voting_shortlist_only_title, restaurant)
                )
            } else {
                // State: Voting Ended
                newHeader = SpannableStringBuilder(
                    StringResources.formatString(this, R.string.voting_shortlist_only_title_sep, restaurant)
                )
            }

            // Bottom label: Different for In Progress vs Ended
            if (showLoginPrompt.value == true) {
                // Voting In Progress
                newBottom = SpannableStringBuilder(feeling)
                    .append(" ")
                    .append(deadline)

                // Bold the "please vote" part
                newBottom.setSpan(
                    StyleSpan(Typeface.BOLD),
                    newBottom.indexOf(feeling),
                    newBottom.indexOf(feeling) + feeling.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // Apply BGY18N style to the deadline date
                newBottom.setSpan(
                    TextAppearanceSpan(context, R.style.BGY18N),
                    newBottom.indexOf(deadline),
                    newBottom.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                // Voting Ended
                val text = StringResources.getString(this, R.string.voting_top20_thanksforvote)
                newBottom = SpannableStringBuilder(text)
            }
        }

        // Check if header changed before applying highlights
        val headerChanged = newHeader.toString() != oldHeaderText.toString()

        // Apply Color Highlights
        if (headerChanged) {
            // Highlights are added only to a header whose text changed, just before it is
            // published, so spans are never stacked twice on a builder already on screen.
            applyHighlights(newHeader)
            headerText.value = newHeader
        }

        // The bottom label is compared as a builder, not as a string like the header.
        if (newBottom != oldBottomLabel) {
            bottomLabel.value = newBottom
        }

        if (newHighlightColor != oldHighlightColor) {
            highlightColor.value = newHighlightColor
        }
    }


    private fun applyHighlights(spannable: SpannableStringBuilder) {

        val textRestaurant = getApplication<Application>().getString(R.string.voting_shortlisted_highlight)
        val textAre = getApplication<Application>().getString(R.string.voting_are_shortlisted_highlight)
        val restaurantName = tagDesc.value ?: ""

        // 1. "are shortlisted"
        val areIndex = spannable.toString().indexOf(textAre)
        if (areIndex != -1) {
            val color = ContextCompat.getColor(getApplication<Application>().applicationContext, R.color.o)
            spannable.setSpan(
                ForegroundColorSpan(color),
                areIndex,
                areIndex + textAre.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // 2. "shortlisted" - if it exists in the string
        val shortlistedIndex = spannable.toString().indexOf(textRestaurant)
        if (shortlistedIndex != -1) {
            val color = ContextCompat.getColor(getApplication<Application>().applicationContext, R.color.o)
            spannable.setSpan(
                ForegroundColorSpan(color),
                shortlistedIndex,
                shortlistedIndex + textRestaurant.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // 3. Restaurant Name highlight if included in the string
        val nameIndex = spannable.toString().indexOf(restaurantName)
        if (nameIndex != -1) {
            val color = ContextCompat.getColor(getApplication<Application>().applicationContext, R.color.o)
            spannable.setSpan(
                ForegroundColorSpan(color),
                nameIndex,
                nameIndex + restaurantName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    /**
     * Callback interface for vote/unvote operations
     */
    interface VoteCallback {
        fun onVoteResult(statusCode: Int, isSuccessful: Boolean, response: VoteStatusChangedResponse?)
    }

    /**
     * Vote for a restaurant.
     *
     * @param poi The restaurant to vote for
     * @param callback Callback with the result
     */
    fun votePoi(poi: PoiModel, callback: VoteCallback) {
        // Set on the calling thread before the request starts, so callers should invoke this from
        // the main thread.
        isVoteBusy.value = true

        // The request runs in a new scope on the IO dispatcher, not in viewModelScope, so clearing
        // the ViewModel does not cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                RetrofitModule().createApiService(
                    getApplication<Application>().applicationContext,
                    VoteService::class.java,
                    RegionManager.getInstance(getApplication<Application>().applicationContext).getCountryId(regionId)
                )?.voteRestaurant(poi.poiId)
            } catch (e: Exception) {
                // Any exception during the call gives a null response, which the caller receives
                // as status -1 and not successful. A null service gives the same result.
                null
            }

            // isVoteBusy is reset on the main thread before the callback runs, on both success and
            // failure.
            withContext(Dispatchers.Main) {
                isVoteBusy.value = false
                if (response == null) {
                    callback.onVoteResult(-1, false, null)
                } else {
                    callback.onVoteResult(
                        response.code(),
                        response.isSuccessful,
                        response.body()
                    )
                }
            }
        }
    }

    /**
     * Unvote a restaurant.
     *
     * @param poi The restaurant to unvote
     * @param callback Callback with the result
     */
    fun unvotePoi(poi: PoiModel, callback: VoteCallback) {
        isVoteBusy.value = true

        // Same threading and error handling as vote.
        CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                RetrofitModule().createApiService(
                    getApplication<Application>().applicationContext,
                    VoteService::class.java,
                    RegionManager.getInstance(getApplication<Application>().applicationContext).getCountryId(regionId)
                )?.unVoteRestaurant(poi.poiId)
            } catch (e: Exception) {
                null
            }

            withContext(Dispatchers.Main) {
                isVoteBusy.value = false
                if (response == null) {
                    callback.onVoteResult(-1, false, null)
                } else {
                    callback.onVoteResult(
                        response.code(),
                        response.isSuccessful,
                        response.body()
                    )
                }
            }
        }
    }


    /**
     * Refresh whether the vote listing count is above zero
     */
    fun fetchVotingInfo() {
        CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                RetrofitModule().createApiService(
                    getApplication<Application>().applicationContext,
                    VoteService::class.java,
                    RegionManager.getInstance(getApplication<Application>().applicationContext).getCountryId(regionId)
                )?.getVoteListingCount(regionId, null, null, true)
            } catch (e: Exception) {
                null
            }

            // An exception or an unsuccessful response leaves loadingMore unchanged.
            if (response != null) {
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        val count = response.body()
                        // A missing body counts as no votes.
                        loadingMore.value = (count != null && count.count > 0)
                    }
                }
            }
        }
    }

    /**
     * Get the shortlist index of a POI, shifted by one when the current
     * position lies between 1 and that index
     */
    fun findPosition(poiId: Int): Int? {
        val index = shortlist.value.indexOfFirst {
            it.poiId == poiId
        }
        val current = currentPosition.value ?: 0
        // Returns -1 when the POI is not in the shortlist; the range 1..-1 is then empty, so -1
        // comes back unshifted. If found at index 3 with currentPosition 2, the result is 4; with
        // currentPosition 0, null or above 3, it stays 3.
        return if (current in 1..index) index + 1 else index
    }

    /**
     * Find shortlisted POI by ID
     */
    fun getPoi(poiId: Int): PoiModel? {
        return shortlist.value.find {
            it.poiId == poiId
        }
    }

    /**
     * Remove POI from shortlist
     * Returns new shortlist count
     */
    fun insertPoi(model: PoiModel): Int {
        // Removes every entry with the same poiId. If none match, the returned size equals the old
        // size.
        val newList = ArrayList(shortlist.value.filter {
            it.poiId != model.poiId
        })

        _shortlist.update { newList }

        return newList.size
    }

    // ========== Private Helper Methods ==========


    private fun isChineseLocale(): Boolean {
        // The language from the app settings is compared with the three Chinese language strings
        // from resources.
        return listOf(
            getApplication<Application>().applicationContext.getString(R.string.language_zh_tw),
            getApplication<Application>().applicationContext.getString(R.string.language_zh_cn),
            getApplication<Application>().applicationContext.getString(R.string.language_zh_hk)
        ).contains(getApplication<NorviTixApplication>().getSettings().getLanguage())
    }

    /**
     * Create paged POI flow
     * Each page holds one item
     */
    private fun createPagedPois(): Flow<PagingData<VotingUiModel.VotingItemUi>> {
        // One item per page, with two items prefetched ahead. The factory runs again each time the
        // source is invalidated, so showLoginPrompt and tagDesc are read fresh for each source.
        // The mutable holders are passed in so the paging source can write listing state back to
        // this ViewModel.
        return Pager(
            config = PagingConfig(
                pageSize = 1,
                prefetchDistance = 2,
                initialLoadSize = 1
            ),
            pagingSourceFactory = {
                VotingListingPagingSource(
                    RetrofitModule().createApiService(
                        getApplication<Application>().applicationContext,
                        VoteService::class.java,
                        RegionManager.getInstance(getApplication<Application>().applicationContext).getCountryId(regionId)
                    ),
                    15,
                    regionId,
                    showLoginPrompt.value ?: false,
                    tagDesc.value ?: "",
                    pagingKey,
                    _voteEvents,
                    hasMore,
                    voteCount,
                    pendingFlag,
                    isVoting,
                    isBookmarkListed,
                    isRecorded,
                    endReached,
                    _shortlist,
                    currentPosition,
                    viewModelScope,
                    _poiUpdates,
                    _poiClicks
                )
            }
        ).flow.cachedIn(viewModelScope)
    }

    companion object {
        const val TOP_COUNT = 20
        @JvmField
        val DEFAULT_LIMIT = 8
    }
}
