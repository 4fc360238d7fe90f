/*
 * Acts as the callback for one filter bar option. When it is invoked with the chosen search keys,
 * it replaces the view model's keys. If the option's selected flag is false, it sends an analytics
 * event. It then refreshes the voucher list. The keys are stored before the label is built,
 * because the analytics label is read back from the view model's keys.
 */
package com.norvitix.android.ui.activity.offers.voucher

import android.app.Application

import androidx.fragment.app.Fragment

import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum

import unnamed.AnalyticsTracker
import unnamed.groupSearchKeys

class VoucherFilterSelectionHandler(
    private val viewModel: VoucherListViewModel,
    private val filterOption: FilterBarOptionModel,
    private val fragment: Fragment?
) : (List<SearchKeyInfo>) -> Unit {
    
    override fun invoke(selectedOptions: List<SearchKeyInfo>) {
        handleSelection(selectedOptions)
    }
    
    /**
     * Stores the selected filter options, logs them when the filter option
     * is not selected, and reloads the vouchers
     */
    fun handleSelection(selectedOptions: List<SearchKeyInfo>) {
        // Clearing first means the new list replaces earlier selections instead of merging with
        // them, so an empty list removes every key.
        viewModel.searchKeys.clear()
        viewModel.searchKeys.addAll(selectedOptions)
        
        if (!filterOption.selected) {
            // Filter option not selected
            val selectionLabels = buildSelectionLabels()
            
            val gaLabel = "CityID:${filterOption.regionId}; sr:vouchersr1 $selectionLabels"
            AnalyticsTracker.getInstance().trackEvent(
                viewModel.getApplication<Application>().applicationContext,
                GAActionGroupEnum.VoucherRelated.getGaTagName(),
                GAActionNameEnum.VOUCHERFILTER.getGaTagName(),
                gaLabel
            )
        }
        
        viewModel.refresh(fragment)
    }
    
    private fun buildSelectionLabels(): String {
        val builder = StringBuilder()
        // Each group adds "; key:values" with the list brackets removed. For example, a key with
        // values [a, b] yields "; key:a, b", and no keys give an empty string.
        viewModel.searchKeys.groupSearchKeys()
            .forEach { (key, values) ->
                builder.append("; ")
                    .append(key)
                    .append(":")
                    .append(values.toString().replace("[", "").replace("]", ""))
            }
        return builder.toString()
    }
}
