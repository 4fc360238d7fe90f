package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import com.norvitix.android.network.models.ChoiceModel
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipsHolderModel

/**
 * Helper that converts the landmark list backing [holder] into a list of
 * [com.norvitix.android.network.models.ChoiceModel]s of type 22.
 * Returns `null` when [holder] has no landmarks.
 */
internal suspend fun landmarkChoices(
    holder: QuickSearchTipsHolderModel?,
    viewModel: QuickSearchViewModel,
): List<ChoiceModel>? {
    // A null holder, null list or empty list returns null here, so loadChoices never receives an
    // empty landmark list.
    val landmarks = holder?.landmarks?.takeIf { it.isNotEmpty() } ?: return null
    return viewModel.loadChoices(22, landmarks)
}
