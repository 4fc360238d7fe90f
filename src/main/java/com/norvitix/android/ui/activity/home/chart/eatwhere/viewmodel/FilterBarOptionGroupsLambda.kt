/*
 * Returns each child option's own option list, skipping children whose list is null, and yields
 * null when the option has no options.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.viewmodel

import com.norvitix.android.network.models.FilterBarOptionModel

internal object FilterBarOptionGroupsLambda : (FilterBarOptionModel) -> List<List<FilterBarOptionModel>>? {

    override fun invoke(it: FilterBarOptionModel): List<List<FilterBarOptionModel>>? {
        val value = it.options
        return value?.mapNotNull { optionModel ->
            optionModel.options
        }
    }
}
