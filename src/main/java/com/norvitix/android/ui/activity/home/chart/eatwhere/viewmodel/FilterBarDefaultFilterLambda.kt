/*
 * Predicate over filter-bar options that accepts only an option whose filterId exactly equals
 * "110_110".
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.viewmodel

import com.norvitix.android.network.models.FilterBarOptionModel

internal object FilterBarDefaultFilterLambda : (FilterBarOptionModel) -> Boolean {

    override fun invoke(it: FilterBarOptionModel): Boolean {
        return it.filterId == "110_110"
    }
}
