/*
 * Pushes a FilterUiState snapshot into the filter fragment's views on each call to bind. Each
 * section's button list goes to its adapter, its title is set, and its views are shown or hidden.
 * Data flows one way, from the state object into views reached through the fragment. User input
 * goes back only through callbacks carried by the state, such as the pay switch's onCheck. The
 * sort, favorites and distance sections are touched only when the fragment's EXTRA_IS_SR1 argument
 * is true. A null state hides every section, yet still reloads the price ranges and stops the
 * refresh indicator.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import android.util.TypedValue
import androidx.core.view.isVisible
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterUiState
import unnamed.FilterButtonListAdapter
import unnamed.ImageBindingAdapter

/**
 * Holds only the fragment, and reads its arguments, resources, views and country afresh on each
 * bind, so it keeps no state of its own between calls.
 */
internal class FilterUiBinder(
    private val fragment: FilterFragment
) {
    internal fun bind(filterUiState: FilterUiState?) {
        // A missing argument bundle and a missing key both yield false. That skips the three
        // SR1-only sections entirely and leaves their views as the layout or an earlier bind left
        // them.
        val isSR1 = fragment.arguments?.getBoolean("EXTRA_IS_SR1") ?: false
        if (isSR1) {
            val sortFilterButtonListUiState =  filterUiState?.sortFilterButtonListUiState
            // The section is shown only when its list has at least one item, so a present section
            // with an empty or null list is hidden like a missing one. If the adapter is not a
            // FilterButtonListAdapter, the safe cast yields null and the submit is skipped, but
            // the container is still made visible.
            if (filterUiState != null && sortFilterButtonListUiState?.uiStateList?.isNotEmpty() == true) {
                (filterViews().bottomBarList.adapter as? FilterButtonListAdapter)?.submitList(
                    sortFilterButtonListUiState.uiStateList
                )
                filterViews().bottomBarContainer.isVisible = true
                // The title is written only when it is non-null and non-blank. A blank title
                // therefore leaves whatever text the view already held rather than clearing it.
                // The same pattern repeats in every section below.
                sortFilterButtonListUiState.title?.let {
                    it.takeIf { it.isNotBlank() }?.let {
                        filterViews().sortTitleText.text = it
                    }
                }
            } else {
                filterViews().bottomBarContainer.isVisible = false
            }

            val favoritesFilterButtonListUiState =  filterUiState?.favoritesFilterButtonListUiState
            if (filterUiState != null && favoritesFilterButtonListUiState?.uiStateList?.isNotEmpty() == true) {
                (filterViews().favoritesList.adapter as? FilterButtonListAdapter)?.submitList(
                    favoritesFilterButtonListUiState.uiStateList
                )
                filterViews().favoritesContainer.isVisible = true
                favoritesFilterButtonListUiState.title?.let {
                    it.takeIf { it.isNotBlank() }?.let {
                        filterViews().favoritesTitleText.text = it
                    }
                }
            } else {
                filterViews().favoritesContainer.isVisible = false
            }

            val distanceFilterButtonListUiState =  filterUiState?.distanceFilterButtonListUiState
            if (filterUiState != null && distanceFilterButtonListUiState?.uiStateList?.isNotEmpty() == true) {
                (filterViews().distanceList.adapter as? FilterButtonListAdapter)?.submitList(
                    distanceFilterButtonListUiState.uiStateList
                )
                filterViews().distanceContainer.isVisible = true
                distanceFilterButtonListUiState.title?.let {
                    it.takeIf { it.isNotBlank() }?.let {
                        filterViews().distanceTitleText.text = it
                    }
                }
            } else {
                filterViews().distanceContainer.isVisible = false
            }
            
            // Top padding of 15dp only when the sort or distance section is shown
            if (
                (sortFilterButtonListUiState?.uiStateList?.isNotEmpty() == true) ||
                (distanceFilterButtonListUiState?.uiStateList?.isNotEmpty() == true)
            ) {
                // applyDimension converts 15dp to pixels by screen density, and toInt truncates:
                // at density 2.0 this gives 30px, and at 1.5 it gives 22.5, stored as 22. Left,
                // right and bottom padding are forced to 0.
                filterViews().listsContainer.setPadding(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15F, fragment.resources.displayMetrics).toInt(), 0, 0)
            } else {
                filterViews().listsContainer.setPadding(0, 0, 0, 0)
            }
        }
        
        // The pay switch section depends only on whether its state object exists, not on any list,
        // and it is bound whatever the SR1 flag says.
        if (filterUiState?.orPayFilterButtonUiState != null) {
            // The listener is detached before isChecked is set so that the programmatic change
            // does not call onCheck. Without this step, every bind would report a toggle the user
            // never made.
            filterViews().nowOpenSwitch.setOnCheckedChangeListener(null)
            filterViews().nowOpenSwitch.isChecked = filterUiState.orPayFilterButtonUiState.isCheck
            // The new listener ignores the checked value it receives and only calls onCheck, so
            // the state's own handler decides what a toggle means. It captures this bind's state
            // object and replaces the listener from the previous bind.
            filterViews().nowOpenSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
                filterUiState.orPayFilterButtonUiState.onCheck()
            }
            // A non-blank icon string is passed through; a null or blank one falls back to the
            // bundled badge_orp drawable.
            ImageBindingAdapter.loadImage(filterViews().orPayIcon, filterUiState.orPayFilterButtonUiState.icon?.takeIf { it.isNotBlank() } ?: R.drawable.badge_orp)
            filterViews().orPayContainer.isVisible = true
        } else {
            filterViews().orPayContainer.isVisible = false
        }
        
        val suggestionFilterButtonListUiState =  filterUiState?.suggestionFilterButtonListUiState
        if (filterUiState != null && suggestionFilterButtonListUiState?.uiStateList?.isNotEmpty() == true) {
            (filterViews().resetList.adapter as? FilterButtonListAdapter)?.submitList(
                suggestionFilterButtonListUiState.uiStateList
            )
            // From this section on, the list view's visibility follows the list contents. Its
            // container, set separately below, follows only whether the section state is non-null.
            filterViews().resetList.isVisible = true
            suggestionFilterButtonListUiState.title?.let {
                it.takeIf { it.isNotBlank() }?.let {
                    filterViews().resetButtonText.text = it
                }
            }
        } else {
            filterViews().resetList.isVisible = false
        }
        // Example: a non-null suggestion state with an empty list leaves resetList hidden and
        // resetContainer visible, and the old title text stays in place.
        filterViews().resetContainer.isVisible = filterUiState?.suggestionFilterButtonListUiState != null
        val nightMarketNameFilterButtonListUiState =  filterUiState?.nightMarketNameFilterButtonListUiState
        if (filterUiState != null && nightMarketNameFilterButtonListUiState?.uiStateList?.isNotEmpty() == true) {
            (filterViews().nightMarketList.adapter as? FilterButtonListAdapter)?.submitList(
                nightMarketNameFilterButtonListUiState.uiStateList
            )
            filterViews().nightMarketList.isVisible = true
            nightMarketNameFilterButtonListUiState.title?.let {
                it.takeIf { it.isNotBlank() }?.let {
                    filterViews().nightMarketTitleText.text = it
                }
            }
        } else {
            filterViews().nightMarketList.isVisible = false
        }
        filterViews().nightMarketContainer.isVisible = filterUiState?.nightMarketNameFilterButtonListUiState != null
        val festivalFilterButtonListUiState =  filterUiState?.festivalFilterButtonListUiState
        if (filterUiState != null && festivalFilterButtonListUiState?.uiStateList?.isNotEmpty() == true) {
            (filterViews().festivalList.adapter as? FilterButtonListAdapter)?.submitList(
                festivalFilterButtonListUiState.uiStateList
            )
            filterViews().festivalList.isVisible = true
            festivalFilterButtonListUiState.title?.let {
                it.takeIf { it.isNotBlank() }?.let {
                    filterViews().festivalTitleText.text = it
                }
            }
        } else {
            filterViews().festivalList.isVisible = false
        }
        filterViews().festivalContainer.isVisible = filterUiState?.festivalFilterButtonListUiState != null
        val soupFilterButtonListUiState =  filterUiState?.soupFilterButtonListUiState
        if (filterUiState != null && soupFilterButtonListUiState?.uiStateList?.isNotEmpty() == true) {
            (filterViews().confirmList.adapter as? FilterButtonListAdapter)?.submitList(
                soupFilterButtonListUiState.uiStateList
            )
            filterViews().confirmList.isVisible = true
            soupFilterButtonListUiState.title?.let {
                it.takeIf { it.isNotBlank() }?.let {
                    filterViews().soupTitleText.text = it
                }
            }
        } else {
            filterViews().confirmList.isVisible = false
        }
        filterViews().soupContainer.isVisible = filterUiState?.soupFilterButtonListUiState != null

        val typeOfFoodFilterButtonListUiState =  filterUiState?.typeOfFoodFilterButtonListUiState
        if (filterUiState != null && typeOfFoodFilterButtonListUiState?.uiStateList?.isNotEmpty() == true) {
            (filterViews().footerSummaryList.adapter as? FilterButtonListAdapter)?.submitList(
                typeOfFoodFilterButtonListUiState.uiStateList
            )
            filterViews().footerSummaryList.isVisible = true
            typeOfFoodFilterButtonListUiState.title?.let {
                it.takeIf { it.isNotBlank() }?.let {
                    filterViews().footerTitleText.text = it
                }
            }
        } else {
            filterViews().footerSummaryList.isVisible = false
        }
        filterViews().footerSummaryContainer.isVisible = filterUiState?.typeOfFoodFilterButtonListUiState != null
        val timeFilterButtonListUiState =  filterUiState?.timeFilterButtonListUiState
        if (filterUiState != null && timeFilterButtonListUiState?.uiStateList?.isNotEmpty() == true) {
            (filterViews().timeList.adapter as? FilterButtonListAdapter)?.submitList(
                timeFilterButtonListUiState.uiStateList
            )
            filterViews().timeList.isVisible = true
            timeFilterButtonListUiState.title?.let {
                it.takeIf { it.isNotBlank() }?.let {
                    filterViews().timeTitleText.text = it
                }
            }
        } else {
            filterViews().timeList.isVisible = false
        }
        // The time list's outer visibility is carried by footerContainer, while the type-of-food
        // list's is carried by footerSummaryContainer. Each container follows only its own
        // section's state.
        filterViews().footerContainer.isVisible = filterUiState?.timeFilterButtonListUiState != null
        val locationFilterButtonListUiState =  filterUiState?.locationFilterButtonListUiState
        if (filterUiState != null && locationFilterButtonListUiState?.uiStateList?.isNotEmpty() == true) {
            (filterViews().locationList.adapter as? FilterButtonListAdapter)?.submitList(
                locationFilterButtonListUiState.uiStateList
            )
            filterViews().locationList.isVisible = true
            locationFilterButtonListUiState.title?.let {
                it.takeIf { it.isNotBlank() }?.let {
                    filterViews().locationTitleText.text = it
                }
            }
        } else {
            filterViews().locationList.isVisible = false
        }
        // listsContainer visibility follows the location section alone. It is set after the SR1
        // padding above, so that padding stays on the view even when this line hides it.
        filterViews().listsContainer.isVisible = filterUiState?.locationFilterButtonListUiState != null
        val foodFilterButtonListUiState =  filterUiState?.foodFilterButtonListUiState
        if (filterUiState != null && foodFilterButtonListUiState?.uiStateList?.isNotEmpty() == true) {
            (filterViews().foodList.adapter as? FilterButtonListAdapter)?.submitList(
                foodFilterButtonListUiState.uiStateList
            )
            filterViews().foodList.isVisible = true
            foodFilterButtonListUiState.title?.let {
                it.takeIf { it.isNotBlank() }?.let {
                    filterViews().foodTitleText.text = it
                }
            }
        } else {
            filterViews().foodList.isVisible = false
        }
        filterViews().foodContainer.isVisible = filterUiState?.foodFilterButtonListUiState != null
        val bizFilterButtonListUiState =  filterUiState?.bizFilterButtonListUiState
        if (filterUiState != null && bizFilterButtonListUiState?.uiStateList?.isNotEmpty() == true) {
            (filterViews().bizList.adapter as? FilterButtonListAdapter)?.submitList(
                bizFilterButtonListUiState.uiStateList
            )
            // The biz, offer and feature sections use the first pattern again: the container
            // itself is shown only for a non-empty list, with no separate list visibility.
            filterViews().bizContainer.isVisible = true
            bizFilterButtonListUiState.title?.let {
                it.takeIf { it.isNotBlank() }?.let {
                    filterViews().bizTitleText.text = it
                }
            }
        } else {
            filterViews().bizContainer.isVisible = false
        }
        
        val offerFilterButtonListUiState =  filterUiState?.offerFilterButtonListUiState
        if (filterUiState != null && offerFilterButtonListUiState?.uiStateList?.isNotEmpty() == true) {
            (filterViews().offerList.adapter as? FilterButtonListAdapter)?.submitList(
                offerFilterButtonListUiState.uiStateList
            )
            filterViews().offerContainer.isVisible = true
            offerFilterButtonListUiState.title?.let {
                it.takeIf { it.isNotBlank() }?.let {
                    filterViews().offerTitleText.text = it
                }
            }
        } else {
            filterViews().offerContainer.isVisible = false
        }

        val featureFilterButtonListUiState =  filterUiState?.featureFilterButtonListUiState
        if (filterUiState != null && featureFilterButtonListUiState?.uiStateList?.isNotEmpty() == true) {
            (filterViews().featureList.adapter as? FilterButtonListAdapter)?.submitList(
                featureFilterButtonListUiState.uiStateList
            )
            filterViews().featureContainer.isVisible = true
            featureFilterButtonListUiState.title?.let {
                it.takeIf { it.isNotBlank() }?.let {
                    filterViews().featureTitleText.text = it
                }
            }
        } else {
            filterViews().featureContainer.isVisible = false
        }
        // A null state and a null showPrice both hide the price range section.
        filterViews().priceRangeContainer.isVisible = filterUiState?.showPrice ?: false
        // priceRanges is reassigned on every bind from the RegionManager for the fragment's
        // current country, whether or not the price section is shown.
        fragment.priceRanges = RegionManager.getInstance(fragment.hostContext).getPriceRanges(fragment.country)

        // This is reset last, after every section is bound, so the refresh indicator stops only
        // once the new state is on screen. It is reset even when the state is null.
        filterViews().refreshLayout.isRefreshing = false
    }

    /**
     * This reads fragment.filterViews on each call instead of caching it, so every bind works on
     * whatever view set the fragment holds at that moment.
     */
    private fun filterViews() = fragment.filterViews
}
