/*
 * Unpacks a nullable pair of option lists and hands both to the fragment.
 */
package com.norvitix.android.ui.activity.sr1.news.fragment

import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel

internal suspend fun applyFilterOptions(fragment: NewsSr1Fragment, data: Pair<List<FilterBarOptionModel>, List<HideAndSelectedSearchOptionModel>>?) {
    // A null pair passes null for both lists.
    fragment.isCompatVectorFromResourcesEnabled(false, data?.first, data?.second, null)
}
