package com.norvitix.android.ui.activity.search.filter.fragment

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishGroupMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterFoodOptionSubViewModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterFoodOptionViewModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterOptionBaseSubViewModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterOptionBaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.Pair
import unnamed.IsSelectedInSameFoodGroupUseCase
import unnamed.FoodOptionTab

@AndroidEntryPoint
class FilterFoodOptionSubFragment : Hilt_FilterFoodOptionSubFragment<Map<FoodOptionTab, Map<SearchCuisineOrDishGroupMetaDataModel, List<SearchCuisineOrDishMetaDataModel>>>>() {

    /**
     * The factory runs only on first access of subViewModel, so it reads this fragment's pair and
     * list and the parent view model as they are then. The count lambda is re-run on each call and yields 0
     * without an activity.
     */
    private val subViewModel: FilterFoodOptionSubViewModel by viewModels(factoryProducer = {
        val parentViewModel = createOptionViewModel()
        FilterFoodOptionSubViewModel.provideFactory(
            NorviTixApplication.getInstance(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication,
            this, parentViewModel?.selectedFilterSearchKey,
            { key: String -> parentViewModel?.updateSelectedSearchKey(key) },
            isSelectedInSameFoodGroupUseCase,
            tabPair,
            tabList,
            { parentViewModel?.selectedCount ?: 0 }, arguments
        )
    })

    // Set by newInstance for this fragment only.
    private var tabPair: Pair<FoodOptionTab, Map<SearchCuisineOrDishGroupMetaDataModel, List<SearchCuisineOrDishMetaDataModel>>>? = null
    private var tabList: List<SearchCuisineOrDishMetaDataModel>? = null

    @Inject
    lateinit var isSelectedInSameFoodGroupUseCase: IsSelectedInSameFoodGroupUseCase

    override fun createOptionViewModel(): FilterOptionBaseViewModel<Map<FoodOptionTab, Map<SearchCuisineOrDishGroupMetaDataModel, List<SearchCuisineOrDishMetaDataModel>>>>? {
        // Scoped to the activity, so every sub fragment of that activity gets the same
        // FilterFoodOptionViewModel. Null while the fragment is detached.
        activity?.apply { return ViewModelProvider(this).get(FilterFoodOptionViewModel::class.java) }
        return null
    }

    override fun subViewModel(): FilterOptionBaseSubViewModel = subViewModel

    companion object {
        // The last pair and list passed to newInstance.
        private var pendingPair: Pair<FoodOptionTab, Map<SearchCuisineOrDishGroupMetaDataModel, List<SearchCuisineOrDishMetaDataModel>>>? = null
        private var pendingList: List<SearchCuisineOrDishMetaDataModel>? = null

        @JvmStatic
        fun newInstance(
                pair: Pair<FoodOptionTab, Map<SearchCuisineOrDishGroupMetaDataModel, List<SearchCuisineOrDishMetaDataModel>>>,
                list: List<SearchCuisineOrDishMetaDataModel>
        ): FilterFoodOptionSubFragment {
            // These stay set until the next newInstance replaces them. Each fragment keeps its
            // own pair and list for its view model.
            pendingPair = pair
            pendingList = list
            return FilterFoodOptionSubFragment().also {
                it.tabPair = pair
                it.tabList = list
            }
        }
    }
}
