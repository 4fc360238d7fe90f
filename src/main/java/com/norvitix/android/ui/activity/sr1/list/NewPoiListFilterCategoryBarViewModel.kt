/*
 * Builds filter bar items from filterOptions, keeping only those SearchOptionMatcher marks as
 * selected against hiddenSearchOptions, and wraps each result in a new adapter. Visibility and
 * selection flags follow selectedCount.
 */
package com.norvitix.android.ui.activity.sr1.list

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import unnamed.FilterBarOptionItem
import unnamed.FilterCategoryAdapter
import unnamed.ItemCollection
import unnamed.SearchOptionMatcher

class NewPoiListFilterCategoryBarViewModel : ViewModel() {
    
    companion object {
        const val VISIBILITY_GONE = View.GONE
    }

    val filterOptions = MutableLiveData<List<FilterBarOptionModel?>?>()
    val hiddenSearchOptions = MutableLiveData<List<HideAndSelectedSearchOptionModel?>?>()

    // Items for the filter bar options that match one of the hidden search options
    val filterResult =
        filterOptions.map { options ->
            ItemCollection().apply {
                // A null or empty options list yields an empty ItemCollection, and null entries
                // are dropped.
                options?.takeIf { it.isNotEmpty() }?.filterNotNull()?.let {
                    // hiddenSearchOptions is read only when filterOptions changes, so a later
                    // change to the hidden options does not rebuild the items; it must be set
                    // first.
                    ArrayList(it.filter { model ->
                        hiddenSearchOptions.value?.filterNotNull()?.let { hidden ->
                            SearchOptionMatcher.isSelected(hidden, model)
                        } == true
                    })
                }?.forEach { hiddenFilterOption ->
                    add(
                        FilterBarOptionItem(
                            hiddenFilterOption,
                            clickListener,
                            true
                        )
                    )
                }
            }
        }
    // The bar's chips: a new adapter over the items each time they are rebuilt
    val adapter = filterResult.map { FilterCategoryAdapter(it) }
    /**
     * Read when the items are built, so it must be set before filterOptions is posted for the
     * chips to get it.
     */
    var clickListener: View.OnClickListener? = null
    val clickListenerLiveData = MutableLiveData<View.OnClickListener>()
    val selectedCount = MutableLiveData(0)
    /**
     * For example, a count of 0 gives GONE and false for hasSelection, and 3 gives VISIBLE and
     * true.
     */
    val visibility = selectedCount.map { if (it > 0) View.VISIBLE else VISIBILITY_GONE }
    val hasSelection = selectedCount.map { it > 0 }
    var progress = MutableLiveData(0.0f)
}
