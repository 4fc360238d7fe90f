/*
 * Function object returning a search key's name, shaped as a (T) -> CharSequence transform.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.viewmodel

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

internal object FilterBarNameLambda : (SearchKeyInfo) -> CharSequence {

    override fun invoke(item: SearchKeyInfo): CharSequence = item.name
}
