/*
 * Holds two nullable lists of quick-search entries, named results and landmarks.
 */
package com.norvitix.android.ui.activity.search.quicksearch.data.model

data class QuickSearchBoostListModel(
  val results: List<QuickSearchBoostModel>?,
  val landmarks: List<QuickSearchBoostModel>?,
)
