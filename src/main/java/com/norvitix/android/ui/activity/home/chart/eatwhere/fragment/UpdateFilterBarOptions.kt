package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import android.view.View
import com.norvitix.android.R
import unnamed.HomeExploreEatWhereViewFilterBarOptionItemUiState

internal suspend fun HomeExploreEatWhereFragment.updateFilterBarOptions(list: List<HomeExploreEatWhereViewFilterBarOptionItemUiState>?) {
    // Drop any pending hide so an earlier timer cannot hide the bar during this update; it is
    // re-posted at the end, restarting the 800 ms.
    eatWhereBinding?.filterRecycler?.removeCallbacks(hideFilterBarTask)
    isFilterBarVisible = true
    // Hide every child first so only options present in the list show; a null or empty list leaves
    // them all hidden.
    eatWhereBinding?.filterContainer?.let { container ->
        for (i in 0 until container.childCount) {
            container.getChildAt(i).visibility = View.GONE
        }
    }

    // Keys not matched below are ignored; if a key repeats, the last item wins.
    list?.forEach { item ->

        when (item.key) {

            "0_0" -> {
                eatWhereBinding?.nearbyIcon?.visibility = View.VISIBLE
                // Status 3 and 4 show the selected icon; 4 and 2 are dimmed
                when (item.status) {
                    3 -> {
                        eatWhereBinding?.nearbyIcon?.alpha = 1f
                        eatWhereBinding?.nearbyIcon?.setBackgroundResource(R.drawable.explore_icon_filter_nearby_selected)

                    }

                    4 -> {
                        eatWhereBinding?.nearbyIcon?.alpha = 0.5f
                        eatWhereBinding?.nearbyIcon?.setBackgroundResource(R.drawable.explore_icon_filter_nearby_selected)

                    }

                    2 -> {
                        eatWhereBinding?.nearbyIcon?.alpha = 0.6f
                        eatWhereBinding?.nearbyIcon?.setBackgroundResource(R.drawable.explore_icon_filter_nearby)

                    }

                    else -> {
                        // Reset alpha as well, since an earlier status may have left the icon
                        // dimmed.
                        eatWhereBinding?.nearbyIcon?.alpha = 1f
                        eatWhereBinding?.nearbyIcon?.setBackgroundResource(R.drawable.explore_icon_filter_nearby)

                    }
                }
            }

            "25_25" -> {
                eatWhereBinding?.bookmarkIcon?.visibility = View.VISIBLE
                when (item.status) {
                    3 -> {
                        eatWhereBinding?.bookmarkIcon?.alpha = 1f
                        eatWhereBinding?.bookmarkIcon?.setBackgroundResource(R.drawable.explore_icon_filter_bookmark_selected)
                    }

                    4 -> {
                        eatWhereBinding?.bookmarkIcon?.alpha = 0.5f
                        eatWhereBinding?.bookmarkIcon?.setBackgroundResource(R.drawable.explore_icon_filter_bookmark_selected)
                    }

                    2 -> {
                        eatWhereBinding?.bookmarkIcon?.alpha = 0.6f
                        eatWhereBinding?.bookmarkIcon?.setBackgroundResource(R.drawable.explore_icon_filter_bookmark)
                    }

                    else -> {
                        eatWhereBinding?.bookmarkIcon?.alpha = 1f
                        eatWhereBinding?.bookmarkIcon?.setBackgroundResource(R.drawable.explore_icon_filter_bookmark)
                    }
                }
            }

            "85_85" -> {
                // Labels take the item's title and status style; each stays hidden when its key is
                // absent.
                updateFilterStyle(eatWhereBinding?.firstLabel, item.status)
                eatWhereBinding?.firstLabel?.text = item.title
                eatWhereBinding?.firstLabel?.visibility = View.VISIBLE
            }

            "109_109" -> {
                updateFilterStyle(eatWhereBinding?.secondLabel, item.status)
                eatWhereBinding?.secondLabel?.text = item.title
                eatWhereBinding?.secondLabel?.visibility = View.VISIBLE
            }

            "110_110" -> {
                updateFilterStyle(eatWhereBinding?.thirdLabel, item.status)
                eatWhereBinding?.thirdLabel?.text = item.title
                eatWhereBinding?.thirdLabel?.visibility = View.VISIBLE
            }
        }
    }

    // Schedule hiding the filter bar again after 800 ms
    eatWhereBinding?.filterRecycler?.postDelayed(hideFilterBarTask, 800)
}
