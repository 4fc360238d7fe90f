/*
 * Shows location filter options for a search, where the data is a nested map of top-level district
 * to LocationGroup to district to landmark list. The activity supplies its view model, title
 * texts, a search fragment and a ViewPager2 adapter. The search fragment gets every landmark
 * flattened into one list. The pages and the tab titles are both built from the top-level entries
 * that hold at least one landmark, filtered the same way and in the same map order, so tab n names
 * page n. createIntent packs the launch extras.
 */
package com.norvitix.android.ui.activity.search.filter.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norvitix.android.R
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.ui.activity.search.data.model.SearchDistrictMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchLandmarkMetaDataModel
import com.norvitix.android.ui.activity.search.filter.fragment.FilterLocationOptionSubFragment
import com.norvitix.android.ui.activity.search.filter.fragment.FilterLocationSearchFilterFragment
import com.norvitix.android.ui.activity.search.filter.fragment.FilterSearchFilterBaseFragment
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterLocationOptionViewModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterOptionBaseViewModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic
import unnamed.LocationGroup

@AndroidEntryPoint
class FilterLocationOptionActivity : Hilt_FilterLocationOptionActivity() {

    /**
     * Using viewModels() created ViewModelLazy internal
     */
    private val filterViewModel by viewModels<FilterLocationOptionViewModel>()

    override val viewModel: FilterOptionBaseViewModel<Map<SearchDistrictMetaDataModel, Map<LocationGroup, Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>>>>>
        get() = filterViewModel

    override fun getTitleText(): String = getString(R.string.filter_location_search_placeholder)

    override fun createFragment(data: Map<SearchDistrictMetaDataModel, Map<LocationGroup, Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>>>>): FilterSearchFilterBaseFragment<Map<SearchDistrictMetaDataModel, Map<LocationGroup, Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>>>>> {
        // Skips top-level districts whose nameLangDict is null, then flattens the remaining three
        // levels into one landmark list. Example: {A named: {g: {d1: [l1, l2], d2: [l3]}}, B
        // unnamed: {...}} yields [l1, l2, l3].
        return FilterLocationSearchFilterFragment.newInstance(
            regionId = regionId,
            list = data
                .filter { it.key.nameLangDict != null }
                .flatMap { it.value.flatMap { it.value.flatMap { it.value } } }
        )
    }

    override fun getTabTitle(
        data: Map<SearchDistrictMetaDataModel, Map<LocationGroup, Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>>>>,
        position: Int
    ): String {
        // Applies the same filter as the adapter's list, so position points at the same top-level
        // district as the page. A position at or past the filtered size throws
        // IndexOutOfBoundsException.
        val searchLandmark = data
            .filter {
                it.value.flatMap { it.value.flatMap { it.value } }.isNotEmpty()
            }
            .toList()[position].first

        // A non-zero string resource takes priority. Otherwise the name is read from nameLangDict
        // under the key held in name_lang_dict_key, and a missing entry gives an empty title.
        return when {
            searchLandmark.titleRes != 0 -> getString(searchLandmark.titleRes)
            searchLandmark.nameLangDict != null ->
                searchLandmark.nameLangDict!![getString(R.string.name_lang_dict_key)] ?: return ""
            else -> ""
        }
    }

    override fun createAdapter(
        data: Map<SearchDistrictMetaDataModel, Map<LocationGroup, Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>>>>
    ): FragmentStateAdapter =
        object : FragmentStateAdapter(this) {

            // Built once when the adapter is created. Each pair of top-level district and group
            // map becomes one page, and top-level districts with no landmarks anywhere are
            // dropped.
            private val list = data
                .filter {
                    it.value.flatMap { it.value.flatMap { it.value } }.isNotEmpty()
                }
                .toList()

            override fun getItemCount(): Int = list.size

            override fun createFragment(position: Int): Fragment = getFragmentAt(position)

            fun getFragmentAt(position: Int): FilterLocationOptionSubFragment {
                return FilterLocationOptionSubFragment.newInstance(list[position])
            }
        }

    override fun initTitleBar() {
        super.initTitleBar()
        // Runs after the base setup, so this location title is the one that stays.
        setTitle(R.string.advsearch_title_location)
    }

    companion object {
        /**
         * Passes the same regionId as both the selected and the temporary region id.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            searchKeys: ArrayList<SearchKeyInfo>,
            hideSelectedSearchOptionModel: ArrayList<HideAndSelectedSearchOptionModel>? = null,
            regionId: Int,
            isFilter: Boolean,
            alwaysShowSearchButton: Boolean = false,
            alwaysHideContinueButton: Boolean = false,
            apiEntryPoint: Int = 0
        ): Intent {
            // The extras use literal key strings, and the receiving code must read them under
            // these same names. hideSelectedSearchOptionModel is put as an extra even when it is
            // null.
            return Intent(context, FilterLocationOptionActivity::class.java).apply {
                putExtra("searchKey", searchKeys)
                putExtra("regionId", regionId)
                putExtra("TEMP_REGION_ID_KEY", regionId)
                putExtra("isFilter", isFilter)

                putExtra("PARAM_ALWAYS_SHOW_SEARCH_BUTTON", alwaysShowSearchButton)
                putExtra("PARAM_ALWAYS_HIDE_CONTINUE_BUTTON", alwaysHideContinueButton)

                putExtra("PARAM_HIDE_SELECT_MODEL", hideSelectedSearchOptionModel)
                putExtra("apiEntryPoint", apiEntryPoint)
            }
        }

        const val DEFAULT_LIMIT = 8
    }
}
