/*
 * Returns a search key's name unchanged, with the same behaviour as FilterBarNameLambda.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.viewmodel

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

internal object FilterBarSearchKeyNameLambda : (SearchKeyInfo) -> CharSequence {

    override fun invoke(item: SearchKeyInfo): CharSequence = item.name
}
