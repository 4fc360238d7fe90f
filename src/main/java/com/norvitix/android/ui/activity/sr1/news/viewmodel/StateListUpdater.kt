package com.norvitix.android.ui.activity.sr1.news.viewmodel

import androidx.lifecycle.viewModelScope

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

import kotlinx.coroutines.launch

/**
 * Function that updates state list when called.
 */
internal class StateListUpdater(
    private val model: NewsSr1ViewModel
) : Function1<List<SearchKeyInfo>, Unit> {
    
    /**
     * Given a new list of search keys, this signals that the filter changed and stores the list in
     * the view model's search key state.
     */
    override fun invoke(value: List<SearchKeyInfo>) {
        // The emit runs in a launched coroutine, so the list below may be stored before the signal
        // is delivered.
        model.viewModelScope.launch {
            NewsSr1ViewModel.getFilterChangedFlow(model).emit(true)
        }
        
        val valuesList = NewsSr1ViewModel.getSearchKeyInfoList(model)
        // The loop retries until the swap succeeds and ignores the old value, so the new list
        // always ends up stored.
        do {
            val current = valuesList.value
        } while (!valuesList.compareAndSet(current, value))
    }
}
