package com.norvitix.android.ui.activity.search.social.data.source.db

import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel

/**
 * The restaurant tips stored in SelectRestaurantTipDb (table quickSearchTip), as
 * SelectRestaurantTipLocalDataSource reads and replaces them. SelectRestaurantTipDao_Impl, the
 * generated queries, did not survive.
 */
interface SelectRestaurantTipDao {
    fun getTips(limit: Int, offset: String, type: Int, apiEntryPoint: Int): List<QuickSearchTipModel>?

    fun deleteTips(page: Int, keyword: String, type: Int)

    fun insertTips(tips: List<QuickSearchTipModel>)
}
