/*
 * Builds the tabbed search-result screen: a pager whose first page is the result list, followed by
 * offers, photos and news pages, each added only when the region's country config enables it.
 * showListFragment builds the TabItem list, and that list drives the pager adapter, the tab
 * titles, the GA source tags and the tab lookups used by selectOffersTab, selectNewsTab and
 * onActivityResult. The shared Sr1ActivityViewModel receives each page, records the selected page
 * in filterMode and feeds the bound search bar. The back press can stop for a confirm dialog, and
 * every exit path is tracked.
 */
package com.norvitix.android.ui.activity.sr1.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment
import com.norvitix.android.ui.activity.home.chart.eatwhere.fragment.HomeExploreEatWhereFragment
import com.norvitix.android.ui.activity.offers.offersr1.fragment.OfferSr1Fragment
import com.norvitix.android.ui.activity.sr1.news.fragment.NewsSr1Fragment
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AnalyticsTracker
import unnamed.SearchKeyHelper
import unnamed.SimpleSearchBarBinding
import unnamed.Sr1TabBinding
import unnamed.ViewedPoiCallback

@AndroidEntryPoint
class Sr1PagerActivity : Hilt_Sr1PagerActivity(), ViewedPoiCallback {
    companion object {
        const val GONE_VISIBILITY = View.GONE
    }

    // Sr1ListActivity (Java) declares getViewModel(); the JVM name keeps this getter apart from it.
    @get:JvmName("getPagerViewModel")
    private val viewModel by viewModels<Sr1ActivityViewModel>()
    /**
     * True until the first onPageSelected call. That call only clears this flag, so the GASource
     * passed in by the intent is not overwritten with a previous tab's tag.
     */
    private var isInitialSelection = true

    /**
     * Registered as a property so it exists before the activity starts, which the result API
     * requires. When the launched screen returns, it applies a fade transition.
     */
    private val transitionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            @Suppress("DEPRECATION")
            overridePendingTransition(android.R.anim.fade_in, R.anim.abc_fade_out)
        }

    /**
     * Looks the tab up by title and falls back to page 0 when it is absent. For example, with tabs
     * All and News only, the offers title is not found, the index is -1, and page 0 is shown.
     */
    fun selectOffersTab() {
        viewPager.currentItem =
            tabs.indexOfFirst { it.title == getString(R.string.sr1_tab_offers) }.takeIf { it >= 0 } ?: 0
    }

    fun selectNewsTab() {
        viewPager.currentItem =
            tabs.indexOfFirst { it.title == getString(R.string.sr1_tab_news) }.takeIf { it >= 0 } ?: 0
    }

    override fun getLayoutResId(): Int {
        return R.layout.sr1_view_pager_layout
    }

    override fun showListFragment(intent: Intent) {
        viewModel.regionId = regionId
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)

        // Works on a copy of the current keys, so the region check below runs on that list and not
        // on the view model's value.
        val searchKeys = viewModel.searchKeys.value.toMutableList() // search keys of the current search
            .apply {
                val hasRegionId = SearchKeyHelper.containsKey(this, "regionId")
                // SearchKeyHelper.dispatch is handed the list and the regionId string only when no
                // "regionId" key is present.
                if (!hasRegionId) {
                    SearchKeyHelper.dispatch(
                        arrayOf<Any?>(this, "regionId", regionId.toString(), false, "", 4, null),
                        57188814,
                        -57188804,
                        4
                    )
                }
            }
        // A second call, after the pager is built, does not rebuild the pages. It writes the new
        // GA extras and search keys into the arguments of each filter-bar page and resets that
        // page's filter-updated flag.
        if (viewPager.adapter != null) {
            tabs.forEach {
                (it.fragment as? Sr1FilterBarBaseFragment)?.let { fragment ->
                    val gaActionName = intent.getSerializableExtra("gaTagActionName") as? GAActionNameEnum
                    if (fragment is Sr1ListFragment) {
                        fragment.setActionName(gaActionName)
                    }
                    fragment.arguments?.putString("GASource", intent.getStringExtra("GASource") ?: "")
                    fragment.arguments?.putSerializable("gaTagActionName", gaActionName)
                    fragment.arguments?.putParcelableArrayList("searchKey", ArrayList(searchKeys))
                    fragment.setFilterUpdated(false)
                }
            }
            return
        }

        viewModel.launcher = transitionLauncher

        // A null country makes every optional tab check below false, which leaves only the All
        // tab.
        val countryData = RegionManager.getInstance(applicationContext).getCountry(regionId)
        val sr1ListFragment = createListFragment().apply {
            setSr1ActivityViewModel(viewModel)
            arguments = intent.extras
        }
        // The All tab is always first, so index 0 means the list page everywhere below.
        listFragment = sr1ListFragment
        tabs.add(TabItem(getString(R.string.sr1_tab_all), "sr1", sr1ListFragment))

        // Offers tab, shown when enabled in the country's SR1 tab config
        if (countryData?.sr1TabsConfigs?.sr1OfferTabConfig?.enable == true) {
            val offerFragment = OfferSr1Fragment.newInstance(
                AuthStore.getIsGuest(),
                regionId,
                true,
                ArrayList(searchKeys),
                intent.getStringExtra("GASource") ?: ""
            ).apply {
                setSr1ActivityViewModel(this@Sr1PagerActivity.viewModel)
            }
            tabs.add(TabItem(getString(R.string.sr1_tab_offers), "OfferSR1", offerFragment))
        }

        // Photos tab, shown when enabled in the country's SR1 tab config
        if (countryData?.sr1TabsConfigs?.sr1PhotoTabConfig?.enable == true) {
            val photoArgs = intent.extras ?: Bundle()
            photoArgs.putParcelableArrayList("searchKey", ArrayList(searchKeys))
            val photoFragment = HomeExploreEatWhereFragment.newInstance(
                photoArgs,
                true,
                false,
                false,
                regionId,
                false,
                null,
                intent.getStringExtra("GASource") ?: ""
            ).apply {
                setSr1ActivityViewModel(this@Sr1PagerActivity.viewModel)
            }
            tabs.add(TabItem(getString(R.string.sr1_tab_photos), "PhotoSR1", photoFragment))
        }

        // News tab, shown when enabled in the country's SR1 tab config
        if (countryData?.sr1TabsConfigs?.sr1NewsTabConfig?.enable == true) {
            val newsArgs = intent.extras ?: Bundle()
            newsArgs.putInt("regionId", regionId)
            newsArgs.putParcelableArrayList("searchKey", ArrayList(searchKeys))
            val newsFragment = NewsSr1Fragment.newInstance(
                AuthStore.getIsGuest(),
                regionId,
                true,
                ArrayList(searchKeys),
                intent.getStringExtra("GASource") ?: ""
            ).apply {
                setSr1ActivityViewModel(this@Sr1PagerActivity.viewModel)
            }
            tabs.add(TabItem(getString(R.string.sr1_tab_news), "NewsSR1", newsFragment))
        }

        // The tab strip is shown only when there is something to switch between. With All alone,
        // tabs.size is 1 and the strip is hidden.
        tabLayout.isVisible = tabs.size >= 2

        // Adapter for ViewPager2
        val adapter = object : FragmentStateAdapter(this) {
            // Returns the prebuilt instance from tabs and never a new one, so the fragments held
            // in tabs are the ones on screen.
            override fun createFragment(position: Int): Fragment = tabs[position].fragment

            override fun getItemCount(): Int = tabs.size
        }

        // Setting the limit to the tab count keeps every page alive off screen, so the tab
        // fragments keep their views and state while other pages are shown.
        viewPager.offscreenPageLimit = tabs.size
        viewPager.adapter = adapter
        // The pager neither saves nor restores its own page state, so its pages come only from the
        // fragments built above.
        viewPager.isSaveEnabled = false

        // Connect tabs to the pager
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            styleTab(tab, position)
        }.attach()

        // Update tab style when selected/unselected
        fun bindTab(tab: TabLayout.Tab): Sr1TabBinding? =
            tab.customView?.let { view -> DataBindingUtil.bind<Sr1TabBinding>(view) }
        // Added after the mediator has already selected tab 0, so this listener never sees that
        // first selection.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                bindTab(tab)?.setTextStyle(R.style.tab_selected)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                bindTab(tab)?.setTextStyle(R.style.tab_unselected)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // Applies the selected style by hand to the tab that was selected before the listener
        // existed.
        tabLayout.getTabAt(0)?.let { bindTab(it) }?.setTextStyle(R.style.tab_selected)

        // Preselect the tab passed via intent
        val initialPosition = intent.getIntExtra("EXTRA_POS", 0)
        viewPager.setCurrentItem(initialPosition)

        // Reads currentItem, the page the pager actually accepted, and not the raw extra, so
        // filterMode starts on a real page.
        viewModel.filterMode = viewPager.currentItem

        // Pass the previous tab's tag as GA source and keep the current tab in sync
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {

                if (isInitialSelection) {
                    // Skip tracking for the very first selection
                    isInitialSelection = false
                } else {
                    // filterMode still holds the page being left at this point, because it is
                    // overwritten with position only below. For example, moving from All (tag
                    // "sr1") to Offers writes "sr1" as the Offers page's GASource.
                    val fromTabIndex = viewModel.filterMode
                    val fromTab = tabs.getOrNull(fromTabIndex)?.tag ?: ""

                    val tabItem = tabs.getOrNull(position)
                    tabItem?.fragment?.arguments?.putString("GASource", fromTab)
                }

                viewModel.filterMode = position
                viewModel.updateResultCount()
                // The search bar is visible only on the list page.
                setSearchBarVisibility(if (position != 0) GONE_VISIBILITY else View.VISIBLE)

                // Only when the first tab is selected: hand the POIs viewed in the photos tab to the list
                if (position != 0) return
                // Gets an empty set when there is no photos tab, so the list is still called but
                // receives no ids.
                val set = (tabs.firstOrNull { it.fragment is HomeExploreEatWhereFragment }?.fragment as? HomeExploreEatWhereFragment)
                    ?.getViewedPoiIds() ?: hashSetOf()
                (tabs.firstOrNull { it.fragment is Sr1ListFragment }?.fragment as? Sr1ListFragment)?.apply {
                    onViewedPoisUpdated(set)
                    // Cleared after the list has taken the ids, so the same set is not handed over
                    // again on the next return to the list page.
                    set.clear()
                }
            }
        })
    }

    /**
     * Called by the mediator once per tab. It inflates the shared tab layout, so the tab titles
     * come from tabs and not from the tab itself.
     */
    private fun styleTab(tab: TabLayout.Tab, position: Int) {
        // Create custom view for each tab
        tab.setCustomView(R.layout.sr1_tab)

        // Bind the title and the unselected style
        tab.customView?.let { DataBindingUtil.bind<Sr1TabBinding>(it) }?.apply {
            setTitle(tabs[position].title)
            setTextStyle(R.style.tab_unselected)
        }
    }

    fun handleArgs(ss: Array<String>) {
    }

    override fun onViewedPoisUpdated(set: Set<Int>) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request 1000 returns the POI ids viewed on the next screen to the photos page. Any other
        // request goes to the superclass.
        if (requestCode == 1000) {
            val lastViewedPois: ArrayList<Int>? = data?.getIntegerArrayListExtra("viewedPoiList")
            val fragment = (tabs.firstOrNull { it.fragment is HomeExploreEatWhereFragment }?.fragment as? HomeExploreEatWhereFragment)
            fragment?.setViewedPoiList(lastViewedPois)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun initTitleBar() {
        super.initTitleBar()
        // Clears the activity title, because the search bar bound next takes the title bar's
        // place.
        title = ""
        bindSearchBar()
    }

    @Deprecated("Deprecated in Java", ReplaceWith("super.onBackPressed()"))
    override fun onBackPressed() {
        // The confirm dialog appears only when there are results and a non-blank search text. A
        // null count counts as 0 and goes straight back.
        if ((viewModel.resultCount.value ?: 0) > 0 &&
            !viewModel.searchKeyValue.value.isNullOrBlank()
        ) {
            with(CommonConfirmDialogFragment()) {
                arguments = Bundle().apply {
                    putString("title", this@Sr1PagerActivity.getString(R.string.sr1_back_dialog_title))
                    putString("message", this@Sr1PagerActivity.getString(R.string.sr1_back_dialog_msg))
                    putString("positiveBtnString", this@Sr1PagerActivity.getString(R.string.sr1_back_dialog_exit))
                    putString("negativeBtnString", this@Sr1PagerActivity.getString(R.string.cancel))
                }
                // The dialog is added through a transaction with state loss allowed, so it can
                // still be shown if state was already saved.
                setClickAnywhereToDismiss(true)
                setPositiveClickListener {
                    onExitClicked()
                }
                setNegativeClickListener {
                    onStayClicked()
                }
                supportFragmentManager.beginTransaction()
                    .add(this, CommonConfirmDialogFragment::class.java.name)
                    .commitAllowingStateLoss()
            }
            trackDialogShown()
        } else {
            trackBackPressed()
            super.onBackPressed()
        }
    }

    private fun onExitClicked() {
        // The check stops a late dialog click from tracking and going back again once the activity
        // is finishing.
        if (isFinishing) {
            return
        }
        trackBackPressed()
        super.onBackPressed()
    }

    private fun onStayClicked() {
        if (isFinishing) {
            return
        }
        trackDialogStay()
    }

    private fun trackDialogStay() {
        AnalyticsTracker.getInstance().trackEvent(
            this,
            GAActionGroupEnum.SearchRelated.getGaTagName(),
            GAActionNameEnum.SEARCHBACKDIALOGSTAY.getGaTagName(),
            "CityID:$regionId;Sr:SR1"
        )
    }

    private fun trackDialogShown() {
        AnalyticsTracker.getInstance().trackEvent(
            this,
            GAActionGroupEnum.SearchRelated.getGaTagName(),
            GAActionNameEnum.SEARCHBACKDIALOG.getGaTagName(),
            "CityID:$regionId;Sr:SR1"
        )
    }

    private fun trackBackPressed() {
        // The page number sent to analytics is derived from the current search keys.
        val pageNum = GAScreenNameEnum.getPageNum(viewModel.searchKeys.value)
        AnalyticsTracker.getInstance().trackEvent(
            this,
            GAActionGroupEnum.SearchRelated.getGaTagName(),
            GAActionNameEnum.SEARCHBACK.getGaTagName(),
            "CityID:$regionId;Sr:SR1;Page:$pageNum"
        )
    }

    private fun setSearchBarVisibility(visibility: Int) {
        findViewById<View>(R.id.simple_search_bar).visibility = visibility
    }

    private fun bindSearchBar() {
        SimpleSearchBarBinding.bind(findViewById(R.id.simple_search_bar)).run {
            // Lifecycle owner and view model together let the bar's bound views follow the view
            // model's observable values.
            setLifecycleOwner(this@Sr1PagerActivity)
            setViewModel(this@Sr1PagerActivity.viewModel)
            searchText.setHint(R.string.quick_search_whatwhere)
        }
    }

    /**
     * Looks the view up again on every access, so it can be used only after the layout is set.
     */
    val viewPager: ViewPager2
        get() = findViewById(R.id.viewPager)

    /**
     * Tag is the value handed to the next page as its GASource when the user leaves this tab.
     */
    class TabItem(
        var title: String,
        var tag: String,
        var fragment: Fragment
    )

    /**
     * The list order is the page order. It is filled only by the first showListFragment call.
     */
    private val tabs = mutableListOf<TabItem>()
}
