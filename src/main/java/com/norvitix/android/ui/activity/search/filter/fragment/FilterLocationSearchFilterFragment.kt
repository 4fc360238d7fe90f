/*
 * Builds the location search filter screen. newInstance keeps the landmark list in a companion
 * field and puts the region id into the fragment arguments. On first access, the fragment's view
 * model is built from both of these. That view model gets the selected key and callbacks that read
 * and change selection held by the activity-scoped location option view model.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.ui.activity.search.data.model.SearchDistrictMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchLandmarkMetaDataModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterLocationOptionViewModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterLocationSearchFilterViewModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterOptionBaseViewModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterSearchFilterBaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.LocationGroup
import unnamed.IsSelectedInSameLocationGroupUseCase

@AndroidEntryPoint
class FilterLocationSearchFilterFragment : Hilt_FilterLocationSearchFilterFragment<Map<SearchDistrictMetaDataModel,
        Map<LocationGroup, Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>>>>>(){

    companion object{
        const val SELECTION_LIMIT = 8

        /**
         * List of Landmarks passed on to the view model factory.
         */
        private var landmarks: List<SearchLandmarkMetaDataModel>? = null

        @JvmStatic
        fun newInstance(regionId: Int , list: List<SearchLandmarkMetaDataModel>): FilterLocationSearchFilterFragment {
            // The list sits in a shared companion field, not in the Bundle. A later newInstance
            // call replaces it for every fragment whose view model is not yet created.
            landmarks = list
            val fragment = FilterLocationSearchFilterFragment()

            val argument = Bundle()
            // The factory receives these arguments, so the region id reaches the view model under
            // this key.
            argument.putInt("regionId", regionId)
            fragment.arguments = argument
            return fragment
        }
    }

    @Inject
    lateinit var isSelectedInSameLocationGroupUseCase: IsSelectedInSameLocationGroupUseCase

    /**
     * The factory lambda runs once, on first use of filterViewModel. If no activity is attached,
     * model is null: the selected key is null and the update and restore callbacks do nothing.
     */
    private val filterViewModel: FilterLocationSearchFilterViewModel by viewModels {
        val model = filterOptionViewModel
        FilterLocationSearchFilterViewModel.provideFactory(NorviTixApplication.getInstance()!!, this,
            model?.selectedFilterSearchKey,
            { key, isSelected -> model?.updateSelectedSearchKey(key, isSelected) },
            { keys -> model?.restoreSelectedSearchKey(keys) },
            isSelectedInSameLocationGroupUseCase,
            landmarks,
            {
                // With no option view model, the count falls back to 0.
                model?.selectedCount ?: 0
            }, arguments)
    }

    override val viewModel: FilterSearchFilterBaseViewModel
        get() = filterViewModel

    /**
     * Retrieve the dedicated ViewModel created specifically for Location filter.
     */
    override val filterOptionViewModel: FilterOptionBaseViewModel<Map<SearchDistrictMetaDataModel,
            Map<LocationGroup, Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>>>>>?
        get() = (activity)?.run {
            // Scoped to the activity, so every fragment of that activity gets the same instance.
            ViewModelProvider(this).get(FilterLocationOptionViewModel::class.java)
        }

    override fun searchHint(): String = getString(R.string.filter_location_search_placeholder)

}
