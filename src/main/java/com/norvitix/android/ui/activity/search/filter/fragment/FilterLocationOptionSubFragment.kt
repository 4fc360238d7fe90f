/*
 * Shows the location filter options for one district as a sub-page of the search filter. The data
 * is a map from district to location group to district to landmark list. newInstance stores the
 * district pair on the new fragment. The lazily built sub view model then combines that pair with
 * the fragment arguments, the injected use case and callbacks into the activity-scoped
 * FilterLocationOptionViewModel. Key changes made in the sub view model pass through those
 * callbacks into that activity-scoped model.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.ui.activity.search.data.model.SearchDistrictMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchLandmarkMetaDataModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterLocationOptionSubViewModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterLocationOptionViewModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterOptionBaseSubViewModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterOptionBaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.Pair
import unnamed.IsSelectedInSameLocationGroupUseCase
import unnamed.LocationGroup

@AndroidEntryPoint
class FilterLocationOptionSubFragment : Hilt_FilterLocationOptionSubFragment<
    Map<SearchDistrictMetaDataModel, Map<LocationGroup, Map<SearchDistrictMetaDataModel,
    List<SearchLandmarkMetaDataModel>>>>
    >() {
    @Inject
    lateinit var isSelectedInSameLocationGroupUseCase: IsSelectedInSameLocationGroupUseCase

    // The pair given to newInstance for this fragment, read by the view model factory.
    private var districtPair: Pair<SearchDistrictMetaDataModel, Map<LocationGroup,
        Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>>>>? = null

    companion object {
        const val BEAT_TRACKING_LIMIT: Int = 8

        // The last pair passed to newInstance.
        private var sharedPair: Pair<SearchDistrictMetaDataModel, Map<LocationGroup,
            Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>>>>? = null

        @JvmStatic
        fun newInstance(
            pair: Pair<
                SearchDistrictMetaDataModel,
                Map<LocationGroup,
                    Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>>
                    >
                >
        ):
            FilterLocationOptionSubFragment {
            // Each call overwrites the shared pair, but the new fragment keeps its own pair, which
            // the view model factory reads when subViewModel is first accessed.
            sharedPair = pair
            return FilterLocationOptionSubFragment().also { it.districtPair = pair }
        }
    }
    /**
     * The factory block runs only on first access, so the first access must come after Hilt has
     * injected the use case. districtPair is set only through newInstance, so a fragment created
     * any other way passes null here.
     */
    private val subViewModel by viewModels<FilterLocationOptionSubViewModel> {
        // model is null when no activity is attached. The key callback then does nothing, and the
        // count lambda yields 0.
        val model = createOptionViewModel()
        // The application argument is whatever NorviTixApplication.dispatch returns, cast to
        // NorviTixApplication.
        FilterLocationOptionSubViewModel.provideFactory(
            NorviTixApplication.dispatch(
                arrayOf<Any>(),
                -2146534999,
                2146535001,
                System.currentTimeMillis().toInt(),
            ) as NorviTixApplication,
            this,
            model?.selectedFilterSearchKey,
            {
                // Writes the key into the activity-scoped model, so the selection is kept outside
                // this fragment.
                model?.updateSelectedSearchKey(it)
            },
            isSelectedInSameLocationGroupUseCase,
            { model?.selectedCount ?: 0 },
            districtPair,
            arguments,
        )
    }
    /**
     * The base class reaches the lazy view model through this method, so its first call may run
     * the factory above.
     */
    override fun subViewModel(): FilterOptionBaseSubViewModel {
        return subViewModel
    }

    /**
     * ViewModelProvider scoped to the activity returns the same instance on each call within that
     * activity, so every call here shares one selection state.
     */
    override fun createOptionViewModel(): FilterOptionBaseViewModel<Map<SearchDistrictMetaDataModel, Map<LocationGroup, Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>>>>>? = activity?.let { ViewModelProvider(it)[FilterLocationOptionViewModel::class.java] }
}
