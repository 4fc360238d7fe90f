/*
 * Turns a search keyword into a list of restaurant rows for one region. Keyword changes flow from
 * the saved state through debounce and a length filter into the quick-search repository. Each
 * result is mapped to tip rows or to a single no-result row. Loading and the selected tip are
 * pushed as one-off events on shared flows. The trimmed query kept in searchedKeyword is reused to
 * colour the matched text in each row.
 */
package com.norvitix.android.ui.activity.search.social.viewmodel

import android.app.Application
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.norvitix.android.R
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipsHolderModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import unnamed.NetworkStatus
import unnamed.QuickSearchTipRepository
import unnamed.isNumbers
import unnamed.UiState
import unnamed.SharingPolicy

@OptIn(FlowPreview::class)
class SelectRestaurantViewModel @Inject constructor(
    private val quickSearchRepository: QuickSearchTipRepository,
    private val savedStateHandle: SavedStateHandle,
    private val networkStatus: NetworkStatus,
    application: Application,
) : AndroidViewModel(application) {
    /**
     * Falls back to region 0 when no regionId argument was saved.
     */
    private val regionId: Int = savedStateHandle.get<Int>("regionId") ?: 0
    val keyword: MutableLiveData<String> = savedStateHandle.getLiveData("keyword", "")
    /**
     * Set only after a search returns, and read by highlightMatch while rows are built; it must be
     * assigned before toItems runs, or rows would highlight the previous query.
     */
    private var searchedKeyword: String? = null
    private val app = getApplication<Application>()

    /**
     * With no replay or buffer, an emit here suspends until the current collectors take it, and a
     * value emitted while nothing collects is dropped.
     */
    private val _loadingFlow = MutableSharedFlow<Boolean>()
    val loading: SharedFlow<Boolean> = _loadingFlow.asSharedFlow()
    private val _tipFlow = MutableSharedFlow<QuickSearchTipModel?>()
    val selectedTip: SharedFlow<QuickSearchTipModel?> = _tipFlow.asSharedFlow()

    /**
     * Starts as null. After a 300 ms pause in changes, a keyword is searched only if it is blank,
     * passes isNumbers once trimmed, or has at least two trimmed characters, so "a" is ignored
     * while "ab" searches.
     */
    val suggestions: StateFlow<List<UiState>?> = keyword.asFlow()
        .debounce(300)
        .distinctUntilChanged()
        .map { it ?: "" }
        .filter { it.isBlank() || it.trim().isNumbers() || it.trim().length >= 2 }
        .transform { keyword ->
            // A blank keyword clears the results without searching
            val items =
                if (keyword.isBlank()) {
                    // Null clears the list; loading still gets false below but never true on this
                    // path.
                    null
                } else {
                    _loadingFlow.emit(true)
                    // Writing back to the saved state makes keyword emit the same value
                    // again. distinctUntilChanged drops that echo, so no second search runs.
                    savedStateHandle["keyword"] = keyword
                    // The query sent is trimmed and lowercased with the root locale, so "  Sushi "
                    // searches "sushi".
                    // Online while connected, else from the cache (the remote flag the filter view
                    // models also give their repositories).
                    val tipsHolder = quickSearchRepository.getQuickSearchTips(
                        networkStatus.isConnected,
                        regionId,
                        keyword.trim().lowercase(Locale.ROOT),
                        31,
                    )
                    // Kept trimmed but not lowercased, since highlightMatch lowercases both sides
                    // itself.
                    searchedKeyword = keyword.trim()
                    tipsHolder.toItems()
                }
            _loadingFlow.emit(false)
            emit(items)
        }
        .stateIn(viewModelScope, SharingPolicy.defaultSharing(), null)

    /**
     * A null holder, or one with a null or empty restaurant list, yields one NoResultState instead
     * of an empty list.
     */
    private fun QuickSearchTipsHolderModel?.toItems() =
        this?.restaurants?.takeIf { it.isNotEmpty() }?.let { list ->
            list.map { tip ->
                val lines = tip.name?.split("\n")
                // A name such as "Sushi Bar\nGinza" gives the title "Sushi Bar" and the subtitle
                // "Ginza"; any lines past the second are not shown.
                UiState.SearchTipState(
                    doorImgUrl = tip.icon ?: tip.photo?.urls?.icon,
                    title = lines?.firstOrNull()?.highlightMatch(searchedKeyword),
                    subTitle = lines?.getOrNull(1)?.highlightMatch(searchedKeyword),
                    content = tip.address,
                    poiId = tip.id,
                    onClick = {
                        viewModelScope.launch {
                            // Emits the first restaurant in this holder with the tapped id, or
                            // null if none matches.
                            _tipFlow.emit(this@toItems.restaurants?.find { tip.id == it.id })
                        }
                    },
                )
            }
        }
            ?: listOf(
                UiState.NoResultState(
                    app.getString(R.string.write_review_select_restaurant_no_result_title),
                    app.getString(R.string.write_review_select_restaurant_no_result_descrpition),
                    R.drawable.emptypage_poi,
                ),
            )

    /**
     * Colours only the first case-insensitive occurrence of the query; for "Sushi Bar" and "sushi"
     * the span covers characters 0 up to 5. A null or blank query leaves the text plain.
     */
    private fun String.highlightMatch(query: String?): SpannableStringBuilder =
        SpannableStringBuilder(this).also {
            query?.takeIf { it.isNotBlank() }?.let { q ->
                val start = lowercase(Locale.ROOT).indexOf(q.lowercase(Locale.ROOT))
                if (start >= 0) it.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(app, R.color.o)),
                    start, start + q.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
            }
        }
}
