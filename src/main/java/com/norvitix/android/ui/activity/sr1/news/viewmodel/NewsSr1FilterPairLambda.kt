/*
 * Pairs the filter bar options with the search options unchanged, so callers can carry both lists
 * as one value.
 */
package com.norvitix.android.ui.activity.sr1.news.viewmodel

import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel

class NewsSr1FilterPairLambda {
    suspend operator fun invoke(
        filters: List<FilterBarOptionModel>,
        options: List<HideAndSelectedSearchOptionModel>,
    ): Pair<List<FilterBarOptionModel>, List<HideAndSelectedSearchOptionModel>> {
        // Filters come first and options second.
        return Pair(filters, options)
    }
}
