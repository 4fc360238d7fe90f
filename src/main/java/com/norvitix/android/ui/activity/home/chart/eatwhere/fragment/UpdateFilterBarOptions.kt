package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import android.view.View
import com.norvitix.android.R
import unnamed.HomeExploreEatWhereViewFilterBarOptionItemUiState

internal suspend fun HomeExploreEatWhereFragment.updateFilterBarOptions(list: List<HomeExploreEatWhereViewFilterBarOptionItemUiState>?) {
    // Drop any pending hide so an earlier timer cannot hide the bar during this update; it is
    // re-posted at the end, restarting the 800 ms.
    binding?.filterRecycler?.removeCallbacks(hideFilterBarTask)
    isFilterBarVisible = true
    // Hide every child first so only options present in the list show; a null or empty list leaves
    // them all hidden.
    binding?.filterContainer?.let { container ->
        for (i in 0 until container.childCount) {
            container.getChildAt(i).visibility = View.GONE
        }
    }

    // Keys not matched below are ignored; if a key repeats, the last item wins.
    list?.forEach { item ->

        when (item.key) {

            "0_0" -> {
                binding?.nearbyIcon?.visibility = View.VISIBLE
                // Status 3 and 4 show the selected icon; 4 and 2 are dimmed
                when (item.status) {
                    3 -> {
                        binding?.nearbyIcon?.alpha = 1f
                        binding?.nearbyIcon?.setBackgroundResource(R.drawable.explore_icon_filter_nearby_selected)

                    }

                    4 -> {
                        binding?.nearbyIcon?.alpha = 0.5f
                        binding?.nearbyIcon?.setBackgroundResource(R.drawable.explore_icon_filter_nearby_selected)

                    }

                    2 -> {
                        binding?.nearbyIcon?.alpha = 0.6f
                        binding?.nearbyIcon?.setBackgroundResource(R.drawable.explore_icon_filter_nearby)

                    }

                    else -> {
                        // Reset alpha as well, since an earlier status may have left the icon
                        // dimmed.
                        binding?.nearbyIcon?.alpha = 1f
                        binding?.nearbyIcon?.setBackgroundResource(R.drawable.explore_icon_filter_nearby)

                    }
                }
            }

            "25_25" -> {
                binding?.bookmarkIcon?.visibility = View.VISIBLE
                when (item.status) {
                    3 -> {
                        binding?.bookmarkIcon?.alpha = 1f
                        binding?.bookmarkIcon?.setBackgroundResource(R.drawable.explore_icon_filter_bookmark_selected)
                    }

                    4 -> {
                        binding?.bookmarkIcon?.alpha = 0.5f
                        binding?.bookmarkIcon?.setBackgroundResource(R.drawable.explore_icon_filter_bookmark_selected)
                    }

                    2 -> {
                        binding?.bookmarkIcon?.alpha = 0.6f
                        binding?.bookmarkIcon?.setBackgroundResource(R.drawable.explore_icon_filter_bookmark)
                    }

                    else -> {
                        binding?.bookmarkIcon?.alpha = 1f
                        binding?.bookmarkIcon?.setBackgroundResource(R.drawable.explore_icon_filter_bookmark)
                    }
                }
            }

            "85_85" -> {
                // Labels take the item's title and status style; each stays hidden when its key is
                // absent.
                updateFilterStyle(binding?.firstLabel, item.status)
                binding?.firstLabel?.text = item.title
                binding?.firstLabel?.visibility = View.VISIBLE
            }

            "109_109" -> {
                updateFilterStyle(binding?.secondLabel, item.status)
                binding?.secondLabel?.text = item.title
                binding?.secondLabel?.visibility = View.VISIBLE
            }

            "110_110" -> {
                updateFilterStyle(binding?.thirdLabel, item.status)
                binding?.thirdLabel?.text = item.title
                binding?.thirdLabel?.visibility = View.VISIBLE
            }
        }
    }

    // Schedule hiding the filter bar again after 800 ms
    binding?.filterRecycler?.postDelayed(hideFilterBarTask, 800)
}
