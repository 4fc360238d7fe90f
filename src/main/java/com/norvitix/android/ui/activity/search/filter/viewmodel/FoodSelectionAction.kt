/*
 * Applies one food-option choice to FilterViewModel: it either emits a limit toast from the view
 * model's scope or passes the key and its localized name to updateSelectedSearchKey.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

import androidx.lifecycle.viewModelScope
import com.norvitix.android.R
import kotlinx.coroutines.launch
import unnamed.SearchKeyListEditor

internal class FoodSelectionAction(
    private val viewModel: FilterViewModel,
    private val pair: Pair<String, Map<String, String>?>
) : Function0<Unit> {
    override fun invoke() {
        // A null selection makes this check false, so with foodSelectedCount at 5 the toast shows,
        // while at 4 the update always runs.
        if (viewModel._selectedFilterSearchKey.value?.let { SearchKeyListEditor.getJSHierarchy(arrayOf<Any>(it, pair.first), 1305772743, -1305772741, System.currentTimeMillis().toInt()) as Boolean } != true && viewModel.foodSelectedCount >= 5) {
            viewModel.viewModelScope.launch {
                viewModel._showToast.emit(viewModel.context.getString(R.string.maximun_selection_location, 5))
            }
        } else {
            // A null map or a missing name entry gives an empty name.
            val nameInLanguage0 = pair.second?.get(viewModel.context.getString(R.string.name_lang_dict_key)) ?: ""
            viewModel.updateSelectedSearchKey(pair.first, nameInLanguage0)
        }
    }
}
