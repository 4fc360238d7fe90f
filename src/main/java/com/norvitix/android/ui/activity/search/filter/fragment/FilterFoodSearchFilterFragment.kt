/*
 * Builds the food search-filter screen by pairing a fragment-scoped filter view model with an
 * activity-scoped option view model. newInstance keeps the item list in the companion and the
 * region id in the arguments, and both are read when filterViewModel is first created through its
 * factory. The factory's callbacks hand key selection, restoring and counting to the shared option
 * view model, whose currently selected key seeds the filter view model. The viewModel property
 * exposes the filter view model as its base type.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishGroupMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterFoodOptionViewModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterFoodSearchFilterViewModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterOptionBaseViewModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterSearchFilterBaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import unnamed.FoodOptionTab
import unnamed.IsSelectedInSameFoodGroupUseCase

/**
 * Fragment for the search input and the list of selected search filters for the food
 */
@AndroidEntryPoint
class FilterFoodSearchFilterFragment : Hilt_FilterFoodSearchFilterFragment<Map<FoodOptionTab,
        Map<SearchCuisineOrDishGroupMetaDataModel, List<SearchCuisineOrDishMetaDataModel>>>>() {

    companion object {
        const val DEFAULT_FILTER_COUNT = 8

        /**
         * Kept in the companion rather than in the arguments bundle, so every instance reads the
         * list from the most recent newInstance call; it stays null until newInstance runs.
         */
        private var cuisineOrDishList: List<SearchCuisineOrDishMetaDataModel>? = null
        
        @JvmStatic
        fun newInstance(
            regionId: Int,
            itemList: List<SearchCuisineOrDishMetaDataModel>
        ) = FilterFoodSearchFilterFragment().apply {
            cuisineOrDishList = itemList
            arguments = Bundle().apply {
                // The whole arguments bundle, including this "regionId" entry, is passed to the
                // view model factory.
                putInt("regionId", regionId)
            }
        }
    }

    @Inject
    lateinit var isSelectedInSameFoodGroupUseCase: IsSelectedInSameFoodGroupUseCase

    /**
     * Looked up from the host activity's ViewModelProvider on each access, so fragments of the
     * same activity share one FilterFoodOptionViewModel; it is null when no activity is attached.
     */
    override val filterOptionViewModel: FilterOptionBaseViewModel<Map<FoodOptionTab,
            Map<SearchCuisineOrDishGroupMetaDataModel, List<SearchCuisineOrDishMetaDataModel>>>>?
        get() = activity?.let { ViewModelProvider(it)[FilterFoodOptionViewModel::class.java] }

    private val filterViewModel: FilterFoodSearchFilterViewModel by viewModels {
        // Read once inside the factory, so the callbacks below keep using this instance; if it is
        // null they do nothing and the selected count falls back to 0.
        val optionViewModel = filterOptionViewModel
        // Application instance resolved through an indirect static call
        val application = NorviTixApplication.dispatch(
            arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()
        ) as NorviTixApplication?
        FilterFoodSearchFilterViewModel.provideFactory(
            application!!,
            this,
            optionViewModel?.selectedFilterSearchKey,
            { key, isSelect ->
                optionViewModel?.updateSelectedSearchKey(key, isSelect)
            },
            isSelectedInSameFoodGroupUseCase, { selectedList ->
                optionViewModel?.restoreSelectedSearchKey(selectedList)
            },
            cuisineOrDishList,
            { optionViewModel?.selectedCount ?: 0 },
            arguments
        )
    }

    override val viewModel: FilterSearchFilterBaseViewModel
        get() = filterViewModel

    /**
     * Supplies the placeholder text for the food search input.
     */
    override fun searchHint(): String =
        getString(R.string.filter_food_search_placeholder)
}
