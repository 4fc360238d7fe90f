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
import kotlin.Pair
import unnamed.Injected
import unnamed.InjectionTarget
import unnamed.IsSelectedInSameLocationGroupUseCase
import unnamed.LocationGroup

@InjectionTarget
class FilterLocationOptionSubFragment : Hilt_FilterLocationOptionSubFragment<
    Map<SearchDistrictMetaDataModel, Map<LocationGroup, Map<SearchDistrictMetaDataModel,
    List<SearchLandmarkMetaDataModel>>>>
    >() {
    @Injected
    lateinit var isSelectedInSameLocationGroupUseCase: IsSelectedInSameLocationGroupUseCase

    companion object {
        const val BEAT_TRACKING_LIMIT: Int = 8

        // Handed over from newInstance to the view model factory.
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
            // Each call overwrites the shared pair, and the view model factory reads it only when
            // subViewModel is first accessed, so the pair from the latest newInstance call is the
            // one used.
            sharedPair = pair
            return FilterLocationOptionSubFragment()
        }
    }
    /**
     * The factory runs once, lazily, on first access; if no filter view model is found, the
     * selected key is null, updates are dropped and the selected count falls back to 0.
     */
    private val subViewModel by viewModels<FilterLocationOptionSubViewModel> {
        val model = createOptionViewModel()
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
                model?.updateSelectedSearchKey(it)
            },
            isSelectedInSameLocationGroupUseCase,
            { model?.selectedCount ?: 0 },
            sharedPair,
            arguments,
        )
    }
    override fun subViewModel(): FilterOptionBaseSubViewModel {
        return subViewModel
    }

    /**
     * Scoped to the host activity, so this fragment shares one instance with others in that
     * activity; null while detached.
     */
    override fun createOptionViewModel(): FilterOptionBaseViewModel<Map<SearchDistrictMetaDataModel, Map<LocationGroup, Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>>>>>? = activity?.let { ViewModelProvider(it)[FilterLocationOptionViewModel::class.java] }
}
