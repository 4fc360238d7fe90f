/*
 * Holds a search-key list restored from saved state in a MutableStateFlow and derives two
 * StateFlows from it: a result count fetched from a repository, and the filter-bar button states.
 * Each button's click action hands the current keys to dispatchCall together with a callback that
 * replaces the whole list, so every change flows back into both derived streams. The filter models
 * and hide options are read once from saved state and never change afterwards.
 */
package com.norvitix.android.ui.activity.sr1.news.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.ui.activity.search.data.source.SearchCountRepositoryFactory
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterButtonUiState
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import unnamed.SharingPolicy
import unnamed.dispatchCall
import unnamed.isFilterOptionVisible
import unnamed.toSearchParams

class NewsSr1FilterLayerViewModel @Inject constructor(
    application: Application,
    searchCountRepositoryFactory: SearchCountRepositoryFactory,
    handle: SavedStateHandle
) : AndroidViewModel(application) {
    val savedStateHandle = handle

    private val appContext = getApplication<Application>()

    /**
     * Starts with the list saved under "searchKey", or an empty list if none was saved.
     */
    private val searchKeyState =
        MutableStateFlow<List<SearchKeyInfo>>(savedStateHandle.get("searchKey") ?: mutableListOf())
    /**
     * Null when the extra is absent, and then filterButtons emits null instead of a list.
     */
    private val filterModels: List<FilterBarOptionModel>? =
        savedStateHandle.get("EXTRA_FILTER_MODEL")

    private val hideOptions: List<HideAndSelectedSearchOptionModel>? =
        savedStateHandle.get("EXTRA_HIDE_OPTIONS_MODEL")

    /**
     * Used only for getCount in the count flow below.
     */
    private val repository = searchCountRepositoryFactory.repositoryAt(1)

    // Emits -1 until a selected key other than the initial one exists
    private val flow =
        searchKeyState.mapLatest {
            // An empty list, or a list whose selected keys are all initial keys, skips the
            // repository and yields -1.
            if (it.any { info ->
                    !info.isInitialKey && info.isSelect
                }) {
                // Once the check passes, every selected key is forwarded, including initial ones.
                val keys = it.filter { info -> info.isSelect }.toMutableList()
                // The result is cast to List<SearchKeyInfo>, so any other return type throws
                // ClassCastException here.
                val searchKeyInfos = dispatchCall(
                    arrayOf<Any?>(keys, "rows", "20", false, "", 4, null),
                    57188814,
                    -57188804,
                    4
                ) as List<SearchKeyInfo>
                val searchKeyNames = searchKeyInfos.map { info -> info.searchKey }
                val params = searchKeyNames.toSearchParams()
                // mapLatest cancels this block if a newer key list arrives first, so only the
                // latest selection's count is emitted.
                repository.getCount(
                    params
                )
            } else {
                -1
            }
        }
    /**
     * The initial -1 is the same value as the no-selection case, so collectors cannot tell "not
     * yet computed" from "nothing selected".
     */
    val searchCount = flow.stateIn(viewModelScope, SharingPolicy.defaultStarted(), -1)
    /**
     * Its initial null also matches the value emitted when filterModels is null.
     */
    val filterButtons = FilterButtonFlow(searchKeyState).stateIn(
        viewModelScope,
        SharingPolicy.defaultStarted(),
        null
    )
    /**
     * Returns a snapshot of the current list and does not observe later changes.
     */
    val searchKeys: List<SearchKeyInfo>
        get() = searchKeyState.value

    /**
     * A cold flow: each collection subscribes to the source again and wraps the downstream in a
     * new FilterButtonCollector.
     */
    private inner class FilterButtonFlow(
        private val source: Flow<List<SearchKeyInfo>>
    ) : Flow<List<FilterButtonUiState>?> {
        override suspend fun collect(collector: FlowCollector<List<FilterButtonUiState>?>) {
            source.collect(FilterButtonCollector(collector, this@NewsSr1FilterLayerViewModel))
        }
    }

    /**
     * A nested class rather than an inner one, so it receives the view model explicitly in order
     * to reach its private members.
     */
    private class FilterButtonCollector(
        private val downstream: FlowCollector<List<FilterButtonUiState>?>,
        private val viewModel: NewsSr1FilterLayerViewModel
    ) : FlowCollector<List<SearchKeyInfo>> {

        /**
         * Each emitted list rebuilds every visible button. The selected flag is computed from the
         * state flow's value at that moment.
         */
        override suspend fun emit(value: List<SearchKeyInfo>) {
            val states = viewModel.filterModels
                ?.filter { model ->
                    isFilterOptionVisible(
                        viewModel.hideOptions,
                        model
                    )
                }
                ?.map { model ->
                    FilterButtonUiState(
                        model.icon,
                        model.name,
                        model.searchKey,
                        dispatchCall(
                            arrayOf<Any?>(
                                viewModel.searchKeyState.value,
                                model.searchKey
                            ),
                            1305772743,
                            -1305772741,
                            System.currentTimeMillis().toInt()
                        ) as Boolean
                    ) {
                        // This runs when the button is clicked. It reads the keys at click time,
                        // not when the button was built.
                        dispatchCall(
                            arrayOf<Any?>(
                                viewModel.searchKeyState.value,
                                viewModel.appContext,
                                model.searchKey,
                                model.name,
                                viewModel.filterModels,
                                viewModel.hideOptions,
                                null,
                                { updated: List<SearchKeyInfo> ->
                                    viewModel.searchKeyState.update {
                                        updated
                                    }
                                }
                            ),
                            1484923472,
                            -1484923472,
                            System.currentTimeMillis().toInt()
                        )
                    }
                }
            // Sends null downstream when filterModels is null.
            downstream.emit(states)
        }
    }

    companion object {
        @JvmStatic
        fun noOp() {}

        @JvmStatic
        fun doNothing() {}
    }
}
