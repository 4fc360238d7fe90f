/*
 * Shows a paged picker of food filter options in which each tab holds groups of cuisine or dish
 * items, built from one result map of tab to group to item list. The activity hands the base
 * activity its view model, titles, a search fragment and a pager adapter with tab titles, all
 * derived from that map. The search fragment and every page receive the items of tabs whose search
 * flag is non-zero. createAdapter and getTabTitle drop empty tabs in the same way, so page
 * positions and tab titles stay aligned.
 */
package com.norvitix.android.ui.activity.search.filter.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norvitix.android.R
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishGroupMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel
import com.norvitix.android.ui.activity.search.filter.fragment.FilterFoodOptionSubFragment
import com.norvitix.android.ui.activity.search.filter.fragment.FilterFoodSearchFilterFragment
import com.norvitix.android.ui.activity.search.filter.fragment.FilterSearchFilterBaseFragment
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterFoodOptionViewModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterOptionBaseViewModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import dagger.hilt.android.AndroidEntryPoint
import unnamed.FoodOptionTab

@AndroidEntryPoint
class FilterFoodOptionActivity: FilterOptionBaseActivity<Map<FoodOptionTab, Map<SearchCuisineOrDishGroupMetaDataModel, List<SearchCuisineOrDishMetaDataModel>>>>() {
    /**
     * Created lazily through the activity's view model store, so it survives configuration
     * changes; the viewModel override below exposes it to the base activity.
     */
    private val filterViewModel by viewModels<FilterFoodOptionViewModel>()

    companion object {
        const val ITEM_LIMIT = 8

        // Both list extras may be null and are put as they are; regionId is stored under two keys,
        // and by default both button flags are false and apiEntryPoint is 0.
        @JvmStatic
        fun createIntent(context: Context, searchKeyInfoList: ArrayList<SearchKeyInfo>?, hideSelectModelList: ArrayList<HideAndSelectedSearchOptionModel>? = null, regionId: Int, isFilter: Boolean,
                         alwaysShowSearchButton: Boolean = false, alwaysHideContinueButton: Boolean = false, apiEntryPoint: Int = 0): Intent =
            Intent(context, FilterFoodOptionActivity::class.java).apply {
                putExtra("searchKey", searchKeyInfoList)
                putExtra("regionId", regionId)
                putExtra("TEMP_REGION_ID_KEY", regionId)
                putExtra("isFilter", isFilter)
                putExtra("PARAM_ALWAYS_SHOW_SEARCH_BUTTON", alwaysShowSearchButton)
                putExtra("PARAM_ALWAYS_HIDE_CONTINUE_BUTTON", alwaysHideContinueButton)
                putExtra("PARAM_HIDE_SELECT_MODEL", hideSelectModelList)
                putExtra("apiEntryPoint", apiEntryPoint)
            }
    }

    override val viewModel: FilterOptionBaseViewModel<Map<FoodOptionTab, Map<SearchCuisineOrDishGroupMetaDataModel, List<SearchCuisineOrDishMetaDataModel>>>>
        get() = filterViewModel

    override fun initTitleBar() {
        super.initTitleBar()
        // Runs after the base setup, so this title replaces any title the base activity set.
        setTitle(R.string.filter_cuisinenfoodtype)
    }

    override fun getTitleText(): String = getString(R.string.filter_food_search_placeholder)

    // Only tabs with a non-zero search flag feed the search list
    override fun createFragment(result: Map<FoodOptionTab, Map<SearchCuisineOrDishGroupMetaDataModel, List<SearchCuisineOrDishMetaDataModel>>>): FilterSearchFilterBaseFragment<Map<FoodOptionTab, Map<SearchCuisineOrDishGroupMetaDataModel, List<SearchCuisineOrDishMetaDataModel>>>> =
        FilterFoodSearchFilterFragment.newInstance(regionId,
            result.filter { it.key.searchFlag != 0 }
                .values.flatMap { it.values.filterNotNull() }.flatten()
        )

    override fun createAdapter(result: Map<FoodOptionTab, Map<SearchCuisineOrDishGroupMetaDataModel, List<SearchCuisineOrDishMetaDataModel>>>): FragmentStateAdapter {
        // One page per tab that has at least one item
        val filterOutResult = result.filterValues {
            // A tab stays only if its non-null lists hold at least one item together; for example,
            // tabs A (2 items), B (no items) and C (3 items) give two pages, with C at position 1.
            it.values.filterNotNull().flatten().isNotEmpty()
        }.toList()
        // Holds every item from search-flagged tabs, the same set the search fragment gets, and it
        // is passed to each page whatever tab that page shows.
        val flatSelectedResult = result.filterKeys { it.searchFlag != 0 }
            .values.flatMap { it.values }.filterNotNull().flatten()
        return object: FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return filterOutResult.size
            }
            // Each page gets a pair of its tab and that tab's group map, taken by position from
            // the filtered list.
            override fun createFragment(position: Int): Fragment =
                FilterFoodOptionSubFragment.newInstance(filterOutResult[position], flatSelectedResult)
        }
    }

    override fun getTabTitle(result: Map<FoodOptionTab, Map<SearchCuisineOrDishGroupMetaDataModel, List<SearchCuisineOrDishMetaDataModel>>>, position: Int): String {
        // This must filter exactly as createAdapter does so that a position means the same tab;
        // filterValues keeps the map's order, so in the example above position 1 gives C's title.
        val filterOutResult = result.filterValues {
            it.values.filterNotNull().flatten().isNotEmpty()
        }.toList()
        // A title resource of 0 means the tab has no title
        return filterOutResult[position].first.titleResId.takeIf { it != 0 }?.let { getString(it) } ?: ""
    }
}
