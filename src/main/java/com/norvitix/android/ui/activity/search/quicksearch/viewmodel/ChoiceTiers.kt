package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import com.norvitix.android.network.models.ChoiceModel
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipsHolderModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Helper that loads the district (20), type-21 and landmark (22) choices
 * concurrently and returns them as a three-tuple.
 *
 * - a null [choiceType] loads all three tiers and returns them as loaded.
 * - otherwise only the matching tier is loaded; every tier that was not
 *   loaded or came back null falls back to the current state's value.
 */
internal suspend fun CoroutineScope.loadChoiceTiers(
    choiceType: Int?,
    viewModel: QuickSearchViewModel,
    tipsHolder: QuickSearchTipsHolderModel?,
): Triple<List<ChoiceModel>?, List<ChoiceModel>?, List<ChoiceModel>?> {
    // Every requested tier is started with async before anything is awaited, so the loads run
    // concurrently.
    val districtsAsync = if (choiceType == null || choiceType == 20) {
        async { districtChoices(tipsHolder, viewModel) }
    } else {
        null
    }
    val separatorAsync = if (choiceType == null || choiceType == 21) {
        async { loadSeparatorChoices(tipsHolder, viewModel) }
    } else {
        null
    }
    val landmarkAsync = if (choiceType == null || choiceType == 22) {
        async { landmarkChoices(tipsHolder, viewModel) }
    } else {
        null
    }

    if (choiceType == null) {
        // All tiers were requested, so the results are returned without fallback
        return Triple(districtsAsync?.await(), separatorAsync?.await(), landmarkAsync?.await())
    }

    // A choiceType other than 20, 21 or 22 starts no load, so all three values come from
    // choicesState, or null when it holds none.
    val districts = districtsAsync?.await() ?: viewModel.choicesState.value?.first
    val separator = separatorAsync?.await() ?: viewModel.choicesState.value?.second
    val landmark = landmarkAsync?.await() ?: viewModel.choicesState.value?.third

    return Triple(districts, separator, landmark)
}
