/*
 * Builds a filter screen for new-POI search results that offers recommend, distance, score and
 * price sort entries, and marks the one that matches the current search keys. getSortGroups
 * rebuilds the list on every call from the "sortBy" search key. When that key is absent or
 * unknown, getDefaultSortBy supplies the value instead: the "defaultSortBy" key, or ORScoreDesc
 * when that key is missing too.
 */
package com.norvitix.android.ui.activity.filter.fragment

import android.text.TextUtils
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import com.norvitix.android.ui.activity.filter.sort.FilterDistanceSortType
import com.norvitix.android.ui.activity.filter.sort.FilterPriceSortType
import com.norvitix.android.ui.activity.filter.sort.FilterRecommendSortType
import com.norvitix.android.ui.activity.filter.sort.FilterScoreSortType
import unnamed.SearchKeyUtils
import com.norvitix.android.ui.activity.filter.sort.IFilterSortType

/**
 * Sort-only filter screen: both filter section setups (the base's option and extra view hooks)
 * are left empty, so only the sort groups built below are offered.
 */
class NewPoiSr1FilterFragment : FilterFragment() {

    override fun setupViews() {
    }

    override fun initExtraViews() {

    }

    override fun getGaActionName(): GAActionNameEnum {
        return GAActionNameEnum.NEWPOIFILTER
    }

    override fun getSortGroups(): List<IFilterSortType> {
        return buildSortGroups()
    }

    override fun getScreenName(): String? {
        return GAScreenNameEnum.NewPoi.gaTagName
    }

    /**
     * Example: with no "defaultSortBy" key the result is ORScoreDesc's string, so an unset sortBy
     * ends up marking the score entry at index 2.
     */
    override fun getDefaultSortBy(): String {
        return SearchKeyUtils.getSearchKeyValue(searchKeys, "defaultSortBy")
            ?: SearchSortModeEnum.ORScoreDesc.toString()
    }

    override fun getFilterKey(): String {
        return "newpoisr1"
    }


    /**
     * The list order is fixed, and the index checks below depend on it: 0 is recommend, 1 is
     * distance, 2 is score and 3 is price.
     */
    protected fun buildSortGroups(): ArrayList<IFilterSortType> {
        val list: ArrayList<IFilterSortType> = ArrayList()

        list.add(FilterRecommendSortType())
        list.add(FilterDistanceSortType())
        list.add(FilterScoreSortType())
        list.add(FilterPriceSortType())
        val sortBy = SearchKeyUtils.getSearchKeyValue(searchKeys, "sortBy")
        // At most one branch runs. TextUtils.equals treats a null sortBy as unequal to every mode,
        // so a null value falls to the else branch.
        if (TextUtils.equals(sortBy, SearchSortModeEnum.NewPoiRecommend.toString())) {
            list[0].changeStatus()
        } else if (TextUtils.equals(sortBy, SearchSortModeEnum.Distance.toString())) {
            list[1].changeStatus()
        } else if (TextUtils.equals(sortBy, SearchSortModeEnum.ORScoreDesc.toString())) {
            list[2].changeStatus()
        } else if (TextUtils.equals(sortBy, SearchSortModeEnum.ConsumeDesc.toString())) {
            list[3].changeStatus()
        } else if (TextUtils.equals(sortBy, SearchSortModeEnum.ConsumeAsc.toString())) {
            // ConsumeAsc and ConsumeDesc share the price entry. ConsumeAsc calls changeStatus
            // twice where ConsumeDesc calls it once, so the two modes differ only in the number of
            // calls.
            list[3].changeStatus()
            list[3].changeStatus()
        } else {
            // no known sort mode set: fall back to the default one
            SearchKeyUtils.dispatch(
                arrayOf<Any?>(searchKeys, "sortBy", getDefaultSortBy(), false, "", 4, null),
                57188814, -57188804, 4
            )
            // getDefaultSortBy is read again for each comparison. If it matches none of the five
            // modes, no entry is marked.
            if (TextUtils.equals(getDefaultSortBy(), SearchSortModeEnum.NewPoiRecommend.toString())) {
                list[0].changeStatus()
            } else if (TextUtils.equals(getDefaultSortBy(), SearchSortModeEnum.Distance.toString())) {
                list[1].changeStatus()
            } else if (TextUtils.equals(getDefaultSortBy(), SearchSortModeEnum.ORScoreDesc.toString())) {
                list[2].changeStatus()
            } else if (TextUtils.equals(getDefaultSortBy(), SearchSortModeEnum.ConsumeDesc.toString())) {
                list[3].changeStatus()
            } else if (TextUtils.equals(getDefaultSortBy(), SearchSortModeEnum.ConsumeAsc.toString())) {
                list[3].changeStatus()
                list[3].changeStatus()
            }
        }
        return list
    }
}
