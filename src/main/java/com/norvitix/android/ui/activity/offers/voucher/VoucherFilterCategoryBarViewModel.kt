/*
 * Builds the voucher filter bar: it turns filter options into chip items and an adapter, keeping
 * only the options that SearchOptionMatcher reports as selected, and derives the bar's visibility
 * from a count. Items are rebuilt only when filterOptions changes, and selectedSearchOptions and
 * mClickListener are read at that moment, so set both before posting filterOptions.
 */
package com.norvitix.android.ui.activity.offers.voucher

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

class VoucherFilterCategoryBarViewModel : ViewModel() {
    var mClickListener: View.OnClickListener? = null
    val filterOptions = MutableLiveData<List<FilterBarOptionModel>>()
    val selectedSearchOptions = MutableLiveData<List<HideAndSelectedSearchOptionModel>>()
    val filterResult = filterOptions.map {
        val result = ItemCollection()
        // A null or empty list gives an empty collection, and with no selectedSearchOptions value
        // every option fails the filter.
        val filterOptions = it?.takeUnless { it.isEmpty() } ?: return@map result
        filterOptions.filterNotNull().filter { filterOption ->
            selectedSearchOptions.value?.filterNotNull()?.let { SearchOptionMatcher.isSelected(it, filterOption) } == true
        }.forEach { filterOption ->
            result.add(
                FilterBarOptionItem(filterOption, mClickListener)
            )
        }
        return@map result
    }

    // The bar's chips: a new adapter over the items each time they are rebuilt
    val adapter = filterResult.map { FilterCategoryAdapter(it) }

    val clickListenerLiveData = MutableLiveData<View.OnClickListener>()
    val visibilityState = MutableLiveData(0)

    /**
     * A count of 0 or below, including the initial 0, maps to GONE, and any positive count maps to
     * VISIBLE.
     */
    val visibility = visibilityState.map {
        if (it > 0) View.VISIBLE else View.GONE
    }

    val isVisible = visibilityState.map {
        it > 0
    }
}
