/*
 * Holds the search keys behind a list screen, derives a result count and a keyword from them, and
 * builds the intent for quick search. Every change goes through updateSearchKeys, which puts the
 * list into a state flow and recomputes the count. refresh either copies the current keys into a
 * private snapshot or writes that snapshot back, then emits its flag on refreshFlow. A restore
 * without an earlier save restores an empty list. launcher must be set before a click can open
 * anything.
 */
package com.norvitix.android.ui.activity.sr1.list

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.profile.mypoint.SingleLiveEvent
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.activity.search.quicksearch.activity.QuickSearchActivity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.SearchKeyFunctions

class Sr1ActivityViewModel(app: Application): AndroidViewModel(app) {
    /**
     * Stays null until assigned, and the click then launches nothing because launch is called
     * null-safely.
     */
    var launcher: ActivityResultLauncher<Intent>? = null
    /**
     * A value of 2 picks the "PhotoSR1" tag on click, and whether it equals 0 is passed into the
     * count calculation.
     */
    var filterMode = 0
    /**
     * Read once when the view model is built, so later changes to the settings are not seen here.
     */
    var regionId = (NorviTixApplication.dispatch(arrayOf<Any?>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).getSettings().regionId

    /**
     * Has no replay and no buffer, so an emit with no collector is dropped, and with collectors it
     * waits until they take it.
     */
    private val _refreshFlow = MutableSharedFlow<Boolean>()
    val refreshFlow = _refreshFlow.asSharedFlow()

    private val _searchKeys = MutableStateFlow<List<SearchKeyInfo>>(ArrayList())
    val searchKeys : StateFlow<List<SearchKeyInfo>> = _searchKeys.asStateFlow()
    private val _searchKeysLiveData = _searchKeys.asLiveData()

    private val _resultCount = SingleLiveEvent<Int>()
    val resultCount : LiveData<Int> = _resultCount

    private val _searchKeysList = mutableListOf<SearchKeyInfo>()
    /**
     * Finds the first key starting with "whatwhere=" in any case and keeps the text between the
     * first and second "="; for example "whatwhere=park=x" gives "park". The result is null when
     * no such key exists.
     */
    val searchKeyValue : LiveData<String?> = _searchKeysLiveData.map {
        it.find { info ->
            info.searchKey.startsWith("whatwhere=", true)
        }?.searchKey?.split("=")?.getOrNull(1)
    }

    // Opens quick search with the current keyword and the selected filters
    val searchClickListener = View.OnClickListener {
        val context = it.context
        val keyword = SearchKeyFunctions.dispatch(arrayOf<Any?>(searchKeys.value, "whatwhere"), -1244337794, 1244337800, System.currentTimeMillis().toInt()) as String?
        val whatWhereKey = if (keyword != null) "whatwhere=$keyword" else null
        // Sends the selected keys plus any date, time slot, seat or period key, selected or not.
        // It drops keys starting with "status=", and this check alone is case-sensitive.
        val intent = QuickSearchActivity.createIntent(
            context,
            11,
            false,
            false,
            keyword,
            whatWhereKey,
            ArrayList(
                searchKeys.value
                    .filter { info ->
                        info.isSelect || listOf("bookingDate=", "timeSlot=", "seat=", "period=")
                            .any { startsWith -> info.searchKey.startsWith(startsWith, true) }
                    }
                    .filterNot { info ->
                        info.searchKey.startsWith("status=", false)
                    }),
            null,
            filterMode,
            regionId,
            AuthStore.getIsGuest(),
            if (filterMode == 2) {
                "PhotoSR1"
            } else {
                "SR1"
            }
        )
        // Brings an existing quick search screen forward instead of stacking a new one.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        launcher?.launch(intent)
    }

    /** The search keys under the names the filter bar reads and sets them by. */
    fun getSearchKeysFlow(): StateFlow<List<SearchKeyInfo>> = searchKeys

    fun setSearchKeys(list: List<SearchKeyInfo>) = updateSearchKeys(list)

    fun updateSearchKeys(list: List<SearchKeyInfo>){
        // Stores the given list as it is; an equal list causes no new emission, but the count is
        // still recomputed.
        _searchKeys.update { list }
        updateResultCount()
    }

    fun updateResultCount(){
        // The result is cast to Int, so any other result throws here.
        _resultCount.value = SearchKeyFunctions.dispatch(arrayOf<Any?>(_searchKeys.value, filterMode == 0), -1603848871, 1603848880, System.currentTimeMillis().toInt()) as Int
    }

    // Saves or restores the selection, then notifies observers
    fun refresh(saveSelect: Boolean){
        // The save or restore finishes before the emit, so collectors see the keys already in
        // place.
        viewModelScope.launch {
            if (saveSelect) {
                saveSelection()
            } else {
                restoreSelection()
            }

            _refreshFlow.emit(saveSelect)
        }
    }

    fun saveSelection(){
        // Clears first so the snapshot matches the current keys rather than adding to an older
        // one.
        _searchKeysList.clear()
        _searchKeysList.addAll(_searchKeys.value)
    }

    private fun restoreSelection(){
        // Passes a copy, so a later save cannot change the list now held in the flow.
        updateSearchKeys(_searchKeysList.toList())
    }

    companion object{
        const val SEARCH_LIMIT = 8
    }
}
