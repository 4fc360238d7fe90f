/*
 * Builds choice models from the tips holder's cuisines by passing them, with the fixed argument
 * 21, to the view model's buildChoices.
 */
package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import com.norvitix.android.network.models.ChoiceModel
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipsHolderModel

internal class CuisineTipsLoader(
    private val holder: QuickSearchTipsHolderModel?,
    private val viewModel: QuickSearchViewModel,
) {
    suspend operator fun invoke(): List<ChoiceModel>? {
        // A null holder or null cuisine list returns null at once, and an empty list also returns
        // null without calling buildChoices.
        val cuisines = holder?.cuisines ?: return null
        return if (cuisines.isNotEmpty()) {
            QuickSearchViewModel.buildChoices(viewModel, 21, cuisines)
        } else {
            null
        }
    }
}

/** The cuisine tier (21) of the choices, from the holder's cuisines (see loadChoiceTiers). */
internal suspend fun loadSeparatorChoices(holder: QuickSearchTipsHolderModel?, viewModel: QuickSearchViewModel): List<ChoiceModel>? =
    CuisineTipsLoader(holder, viewModel).invoke()
