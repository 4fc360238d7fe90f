/*
 * Counts the filter-bar options whose key matches a selected search key, ignoring case. When that
 * count reaches five, it posts a maximum-selection message to textEvent from viewModelScope and
 * returns true; otherwise it returns false.
 */
package com.norvitix.android.ui.activity.offers.voucher

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.norvitix.android.R
import com.norvitix.android.network.models.SearchCouponModel
import kotlinx.coroutines.launch

class SelectedOptionsCheck(private val model: SearchCouponModel, private val viewModel: VoucherListViewModel){
   operator fun invoke(): Boolean {
        var selectedCount = 0
        model.filterBarOptions.forEach {
            val selectedList =
                viewModel.searchKeys.filter { it.isSelect }.map { it.searchKey.lowercase() }
            if (selectedList.contains(it.searchKey.lowercase())) {
                selectedCount++
            }
        }
        // For example, five matching options give true and four give false. Duplicate option keys
        // each count.
        if (selectedCount >= 5) {
            viewModel.viewModelScope.launch {
                viewModel.textEvent.value =
                    viewModel.getApplication<Application>().getString(
                        R.string.maximun_selection,
                        5
                    )
            }
            return true
        }
        return false
    }

}
