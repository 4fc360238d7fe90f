/*
 * Redraws the filter bar from a list of filter items. It hides every child of filterContainer,
 * then shows and styles the views whose filter id appears in the list, and reschedules
 * resetScrollRunnable. The nearby and bookmark icons take their drawable and alpha from the item
 * state, and the three labels take the item name plus the style from applyFilterChipStyle. A null
 * list leaves all those children hidden.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import android.view.View
import com.norvitix.android.R
import unnamed.FilterBar.FilterBarItem

internal suspend fun HomeExploreEatWhereFragment.updateFilterBarOptions(list: List<FilterBarItem>?) {
    // The pending runnable is removed here and posted again at the end, so only one callback stays
    // queued and each update restarts the 800 ms delay instead of stacking runs.
    eatWhereBinding?.filterRecycler?.removeCallbacks(resetScrollRunnable)
    filterOpened = true
    eatWhereBinding?.filterContainer?.let { container ->
        for (i in 0 until container.childCount) {
            // Hiding all children first means any view whose id is missing from the new list stays
            // gone.
            container.getChildAt(i).visibility = View.GONE
        }
    }

    // Unknown filter ids fall through the when and change nothing, while a duplicate id is applied
    // again, so the last matching item wins.
    list?.forEach { item ->

        when (item.filterId) {

            "0_0" -> {
                eatWhereBinding?.nearbyIcon?.visibility = View.VISIBLE
                // Status 3 and 4 show the selected icon; 4 and 2 are dimmed
                when (item.state) {
                    3 -> {
                        eatWhereBinding?.nearbyIcon?.alpha = 1f
                        eatWhereBinding?.nearbyIcon?.setBackgroundResource(R.drawable.explore_icon_filter_nearby_selected)

                    }

                    4 -> {
                        eatWhereBinding?.nearbyIcon?.alpha = 0.5f
                        eatWhereBinding?.nearbyIcon?.setBackgroundResource(R.drawable.explore_icon_filter_nearby_selected)

                    }

                    // For example, state 2 gives the plain nearby drawable at alpha 0.6 and state
                    // 4 gives the selected drawable at 0.5, while any other state, such as 1,
                    // shows the plain drawable fully opaque.
                    2 -> {
                        eatWhereBinding?.nearbyIcon?.alpha = 0.6f
                        eatWhereBinding?.nearbyIcon?.setBackgroundResource(R.drawable.explore_icon_filter_nearby)

                    }

                    else -> {
                        eatWhereBinding?.nearbyIcon?.alpha = 1f
                        eatWhereBinding?.nearbyIcon?.setBackgroundResource(R.drawable.explore_icon_filter_nearby)

                    }
                }
            }

            "25_25" -> {
                eatWhereBinding?.bookmarkIcon?.visibility = View.VISIBLE
                // The bookmark icon uses the same state mapping as the nearby icon, with the
                // bookmark drawables.
                when (item.state) {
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
                // The style is applied before the text and visibility are set, and a null binding
                // passes null to applyFilterChipStyle.
                applyFilterChipStyle(eatWhereBinding?.firstLabel, item.state)
                eatWhereBinding?.firstLabel?.text = item.name
                eatWhereBinding?.firstLabel?.visibility = View.VISIBLE
            }

            "109_109" -> {
                applyFilterChipStyle(eatWhereBinding?.secondLabel, item.state)
                eatWhereBinding?.secondLabel?.text = item.name
                eatWhereBinding?.secondLabel?.visibility = View.VISIBLE
            }

            "110_110" -> {
                applyFilterChipStyle(eatWhereBinding?.thirdLabel, item.state)
                eatWhereBinding?.thirdLabel?.text = item.name
                eatWhereBinding?.thirdLabel?.visibility = View.VISIBLE
            }
        }
    }

    // Schedule hiding the filter bar again after 800 ms
    eatWhereBinding?.filterRecycler?.postDelayed(resetScrollRunnable, 800)
}
