/*
 * Launches the quick search screen and shows a QuickSearchFragment built from the launching
 * intent's extras. createIntent packs its arguments into extras and also copies them into
 * companion-object fields. Those fields live for the whole process and are shared by every
 * instance. initView and onNewIntent both hand the current intent to loadSearchFragment, which
 * looks up the region's nearby distance, swaps in a new fragment and logs analytics. The fragment
 * gets reloadSearch as a callback, which writes the stored fields back into the intent and
 * rebuilds the fragment without the transition or the analytics.
 */
package com.norvitix.android.ui.activity.search.quicksearch.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.activity.search.quicksearch.fragment.QuickSearchFragment
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic
import unnamed.AnalyticsTracker
/**
 * Hosts the [QuickSearchFragment] and remembers the last search so the fragment can be reloaded with it.
 */
@AndroidEntryPoint
class QuickSearchActivity : Hilt_QuickSearchActivity() {

    companion object {

        // EXTRA components
        const val EXTRA_KEYWORD_SUGGESTION_SEARCH_KEY = "EXTRA_KEYWORD_SUGGESTION_SEARCH_KEY"
        const val EXTRA_IS_EXPLORE = "EXTRA_IS_EXPLORE"
        const val EXTRA_KEYWORD_SUGGESTION = "EXTRA_KEYWORD_SUGGESTION"
        /**
         * Entry point 0 marks a normal search, and only this value lets createIntent overwrite the
         * stored search state.
         */
        private const val DEFAULT_ENTRY_POINT = 0
        const val EXTRA_HAS_NEW_POI = "EXTRA_HAS_NEW_POI"

        // Last search state, put back into the intent by reloadSearch()
        private var savedRegionId = 0
        private var savedHasNewPoi = false
        private var savedIsExplore = false
        private var savedKeyword: String? = null
        private var savedSearchKey: ArrayList<SearchKeyInfo>? = null
        private var savedSearchKeyForExplore: ArrayList<SearchKeyInfo>? = null
        private var savedKeywordSearchKey: String? = null
        private var savedPos: Int = 0

        @JvmStatic
        fun createIntent(
                context: Context,
                entryPoint: Int = DEFAULT_ENTRY_POINT,
                isExplore: Boolean,
                hasNewPOI: Boolean,
                keyWord: String?,
                keywordSearchKey: String?,
                searchKeyInfoList: ArrayList<SearchKeyInfo>?,
                searchKeyInfoListForExplore: ArrayList<SearchKeyInfo>? = null,
                pos: Int = 0,
                regionId: Int,
                isGuest: Boolean,
                source: String = ""
        ): Intent {
            // Other entry points leave the stored keyword, search keys and flags as they were, so
            // a later reloadSearch restores the last entry-point-0 search. pos and regionId below
            // are updated on every call.
            if (entryPoint == DEFAULT_ENTRY_POINT) {
                savedHasNewPoi = hasNewPOI
                savedIsExplore = isExplore
                savedSearchKey = searchKeyInfoList
                savedSearchKeyForExplore = searchKeyInfoListForExplore
                savedKeyword = keyWord
                savedKeywordSearchKey = keywordSearchKey
            }

            savedPos = pos
            savedRegionId = regionId

            val intent = Intent(context, QuickSearchActivity::class.java)
            intent.putExtra("apiEntryPoint", entryPoint)
            intent.putExtra(EXTRA_IS_EXPLORE, isExplore)
            intent.putExtra(EXTRA_HAS_NEW_POI, hasNewPOI)
            intent.putExtra(EXTRA_KEYWORD_SUGGESTION, keyWord)
            intent.putExtra(EXTRA_KEYWORD_SUGGESTION_SEARCH_KEY, keywordSearchKey)
            intent.putExtra("searchKey", searchKeyInfoList)
            intent.putExtra("searchKeyForExplore", searchKeyInfoListForExplore)
            intent.putExtra("EXTRA_POS", pos)
            intent.putExtra("regionId", regionId)
            intent.putExtra("TEMP_REGION_ID_KEY", regionId)
            intent.putExtra("EXTRA_IS_GUEST", isGuest)
            intent.putExtra("GASource", source)
            return intent
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_quick_search)
        val intent: Intent = getIntent()
        loadSearchFragment(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        loadSearchFragment(intent)
    }

    /**
     * Runs for the first intent, for each new intent and for reloads. isBackPress true marks a
     * reload and skips both the fade transition and all analytics.
     */
    @SuppressWarnings("ktlint:parameter-list-wrapping")
    private fun loadSearchFragment(intent: Intent, isBackPress: Boolean = false) {
        if (!isBackPress) {
            overridePendingTransition(
                android.R.anim.fade_in,
                R.anim.abc_fade_out
            )
        }

        // Falls back to mRegionID when the intent carries no regionId extra.
        val regionId = intent.getIntExtra(
            "regionId",
            mRegionID
        )
        val countryModel: CountryModel? =
            RegionManager
                .getInstance(applicationContext)
                .getCountryById(regionId)
        // Divides the country's default nearby distance by 1000 to get kilometres, so 2500 gives
        // 2.5f. The value stays null when no country matches the region id.
        val distance = countryModel?.let {
            val distanceKm = it.defaultNearbyDistance / 1000f
            distanceKm
        }

        // Replaces whatever fragment is in the container, so each call starts a fresh
        // QuickSearchFragment. commitAllowingStateLoss lets the commit go through even after the
        // activity state has been saved, but such a change may not survive a state restore.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                QuickSearchFragment.newInstance(
                    regionId,
                    intent.getIntExtra(
                        "apiEntryPoint",
                        DEFAULT_ENTRY_POINT
                    ),
                    intent.getBooleanExtra(EXTRA_IS_EXPLORE, false),
                    intent.getBooleanExtra(EXTRA_HAS_NEW_POI, false),
                    distance,
                    intent.getBooleanExtra("EXTRA_IS_GUEST", false),
                    intent.getStringExtra(EXTRA_KEYWORD_SUGGESTION),
                    intent.getStringExtra(EXTRA_KEYWORD_SUGGESTION_SEARCH_KEY),
                    intent.getParcelableArrayListExtra("searchKey"),
                    intent.getParcelableArrayListExtra("searchKeyForExplore"),
                    intent.getIntExtra("EXTRA_POS", 0),
                    { reloadSearch() }
                )
            ).commitAllowingStateLoss()
        // The event label joins region and source, so regionId 12 with source "home" gives
        // "CityID:12;Sr:home".
        if (!isBackPress) {
            AnalyticsTracker.getInstance()
                .screenName = GAScreenNameEnum.QckSearch.gaTagName
            AnalyticsTracker.getInstance()
                .trackScreen(this, GAScreenNameEnum.QckSearch.gaTagName)
            AnalyticsTracker.getInstance()
                .trackEvent(
                    this,
                    GAActionGroupEnum.SearchRelated.gaTagName, GAActionNameEnum.QCSEARCH
                        .gaTagName,
                    "CityID:" + regionId + ";Sr:" + intent.getStringExtra("GASource")
                )
        }
    }

    /**
     * Reuses the activity's current intent, so extras it does not overwrite, such as
     * EXTRA_IS_GUEST and GASource, keep their current values.
     */
    private fun reloadSearch() {
        // Entry point 0 again, the same value under which the restored fields were stored.
        intent.putExtra("apiEntryPoint", 0)
        intent.putExtra(EXTRA_IS_EXPLORE, savedIsExplore)
        intent.putExtra(EXTRA_HAS_NEW_POI, savedHasNewPoi)
        intent.putExtra(EXTRA_KEYWORD_SUGGESTION, savedKeyword)
        intent.putExtra(EXTRA_KEYWORD_SUGGESTION_SEARCH_KEY, savedKeywordSearchKey)
        intent.putExtra("searchKey", savedSearchKey)
        intent.putExtra("searchKeyForExplore", savedSearchKeyForExplore)
        intent.putExtra("EXTRA_POS", savedPos)
        intent.putExtra("regionId", savedRegionId)
        intent.putExtra("TEMP_REGION_ID_KEY", savedRegionId)
        loadSearchFragment(intent, true)
    }
}
