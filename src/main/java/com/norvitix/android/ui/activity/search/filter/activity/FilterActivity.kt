/*
 * Hosts the advanced search or filter screen by showing a FilterFragment configured from intent
 * extras. Callers build the launching intent with buildIntent, which writes each option under a
 * string key. showFilterFragment reads the same keys back with matching defaults, so a key or
 * default changed in one place must change in the other. The fragment is shown on first creation
 * through initView and again whenever a new intent arrives, and each time a screen view and an
 * event are logged. The title bar gets a close icon and a title chosen by the isFilter extra.
 */
package com.norvitix.android.ui.activity.search.filter.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norvitix.android.R
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.ui.activity.search.filter.fragment.FilterFragment
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AnalyticsTracker

@AndroidEntryPoint
class FilterActivity : Hilt_FilterActivity() {
    /**
     * Replaces whatever fragment is in R.id.container, so a second intent discards the previous
     * FilterFragment and its state instead of stacking a new one on top.
     */
    private fun showFilterFragment(intent: Intent) {
        // Pairs the slide-in-from-bottom enter animation with fake_anim as the exit animation.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.fake_anim)

        AnalyticsTracker.getInstance().trackScreen(this, GAScreenNameEnum.AdvSearch.getGaTagName())
        // The event label embeds the activity's own regionId value, not the regionId extra of this
        // intent.
        AnalyticsTracker.getInstance().trackEvent(
            this,
            GAActionGroupEnum.SearchRelated.getGaTagName(),
            GAActionNameEnum.ADVSEARCHOPENFILTER.getGaTagName(),
            "CityID:$regionId;sr:qcksearch",
        )

        // commitAllowingStateLoss avoids the IllegalStateException that commit throws once
        // instance state has been saved. The cost is that this change is not kept if that saved
        // state is later restored.
        supportFragmentManager.beginTransaction().replace(
            R.id.container,
            FilterFragment.newInstance(
                intent.getParcelableArrayListExtra("searchKey"),
                intent.getParcelableArrayListExtra("PARAM_HIDE_SELECT_MODEL"),
                intent.getParcelableExtra("EXTRA_TM_CONFIG"),
                intent.getIntExtra("regionId", mRegionID),
                intent.getBooleanExtra("isFilter", false),
                intent.getBooleanExtra("EXTRA_IS_SR1", false),
                intent.getBooleanExtra("PARAM_ALWAYS_SHOW_SEARCH_BUTTON", false),
                intent.getBooleanExtra("PARAM_ALWAYS_HIDE_CONTINUE_BUTTON", false),
                intent.getIntExtra("SR1_TAB_TYPE", 4),
                intent.getIntExtra("apiEntryPoint", 0),
                intent.getIntExtra("EXTRA_POS", 0),
                intent.getBooleanExtra("isBookWithPrepaidMenuFirstOptionEnabled", false),
            ),
        ).commitAllowingStateLoss()

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Rebuilds the fragment from the new intent. The activity's own intent is not replaced
        // here, so code that reads intent later, such as initTitleBar, still sees the launching
        // intent.
        showFilterFragment(intent)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.common_activity)

        // The layout must be set first, because the fragment transaction targets R.id.container
        // inside it.
        showFilterFragment(intent)
    }

    override fun initTitleBar() {
        super.initTitleBar()
        // Set after super.initTitleBar, so it overrides any navigation icon that super assigned.
        toolbar.setNavigationIcon(R.drawable.common_close)
        // Reads the launching intent, and with no isFilter extra the default of false selects the
        // advanced search title.
        if (intent.getBooleanExtra("isFilter", false)) {
            this@FilterActivity.setTitle(R.string.title_filters)
        } else {
            this@FilterActivity.setTitle(R.string.title_advanced_search)
        }
    }

    companion object {

        /**
         * JvmStatic lets Java callers use FilterActivity.buildIntent without going through
         * Companion.
         */
        @JvmStatic
        fun buildIntent(
            context: Context,
            searchKeyInfos: ArrayList<SearchKeyInfo>? = null,
            hideAndSelectedSearchOptionModels: ArrayList<HideAndSelectedSearchOptionModel>? = null,
            tmConfig: CountryModel.TmConfig?,
            regionId: Int,
            isFilter: Boolean,
            isSR1: Boolean,
            alwaysShowSearchButton: Boolean = false,
            alwaysHideContinueButton: Boolean = false,
            sr1TabType: Int = 4,
            apiEntryPoint: Int = 0,
            pos: Int = 0,
            isBookWithPrepaidMenuFirstOptionEnabled: Boolean = false,
        ): Intent {
            val intent = Intent(context, FilterActivity::class.java)
            // Only keys that are selected or initial are passed on. For example, of three keys
            // where one is selected, one is initial and one is neither, two reach the fragment. A
            // null list writes no searchKey extra at all, and the fragment then receives null.
            searchKeyInfos?.let {
                intent.putExtra(
                    "searchKey",
                    searchKeyInfos.filter { it.isSelect || it.isInitialKey } as ArrayList<SearchKeyInfo>,
                )
            }
            intent.putExtra("regionId", regionId)
            intent.putExtra("TEMP_REGION_ID_KEY", regionId)
            // Written even when null, unlike searchKey.
            intent.putExtra("PARAM_HIDE_SELECT_MODEL", hideAndSelectedSearchOptionModels)

            intent.putExtra("isFilter", isFilter)
            intent.putExtra("EXTRA_IS_SR1", isSR1)
            intent.putExtra("PARAM_ALWAYS_SHOW_SEARCH_BUTTON", alwaysShowSearchButton)
            intent.putExtra("PARAM_ALWAYS_HIDE_CONTINUE_BUTTON", alwaysHideContinueButton)
            intent.putExtra("apiEntryPoint", apiEntryPoint)
            // The default of 4 matches the fallback used when SR1_TAB_TYPE is read, so an intent
            // built with the default behaves the same as one missing the extra.
            intent.putExtra("SR1_TAB_TYPE", sr1TabType)
            intent.putExtra("EXTRA_POS", pos)
            intent.putExtra("EXTRA_TM_CONFIG", tmConfig)
            intent.putExtra("isBookWithPrepaidMenuFirstOptionEnabled", isBookWithPrepaidMenuFirstOptionEnabled)
            return intent
        }
    }
}
