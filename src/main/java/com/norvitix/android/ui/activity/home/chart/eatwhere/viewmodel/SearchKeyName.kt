package com.norvitix.android.ui.activity.home.chart.eatwhere.viewmodel

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

/**
 * Extension property to extract the name from SearchKeyInfo.
 */
internal val SearchKeyInfo.searchKeyName: CharSequence
    get() = this.name
