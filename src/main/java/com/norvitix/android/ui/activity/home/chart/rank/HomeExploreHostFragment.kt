/*
 * Hosts the explore screen's two pages, an eat-where page and a chart ranking page, in a
 * ViewPager2 with a matching TabLayout, or just the chart page when the arguments ask to hide
 * eat-where. The pager and tabs are built lazily by setupViewPager, either from loadData inside
 * HomeExploreActivity or from the first visibility change elsewhere. Until that runs, the
 * binding's adapter is null and every call that reaches a child page does nothing. The inner
 * ExplorePagerAdapter keeps references to the pages it creates, so the host's public methods and
 * click handlers can reach them. A rank-sort listener writes the shared rankTag, which is reported
 * to analytics when the eat-where tab is selected.
 */
package com.norvitix.android.ui.activity.home.chart.rank

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.TooltipCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.home.HomeActivity
import com.norvitix.android.ui.activity.home.chart.eatwhere.fragment.HomeExploreEatWhereFragment
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.activity.search.quicksearch.activity.QuickSearchActivity
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ChartSortKeys
import unnamed.ClassResolver
import unnamed.ToolbarContainerProvider
import unnamed.FragmentHomeRankHostBinding
import unnamed.AnalyticsTracker
import unnamed.Executable
import unnamed.ScreenUtils

@AndroidEntryPoint
class HomeExploreHostFragment : Hilt_HomeExploreHostFragment(), Executable {

    companion object {
        const val KEY_POP_AD = "popAd"
        const val KEY_START_PAGE = "startPage"
        const val KEY_START_SUB_PAGE = "startSubPage"
        const val KEY_RANK_TAG = "ranktag"
        const val KEY_HIDE_EAT_WHERE = "hideEatWhere"

        /**
         * Ids match pager positions while eat-where is shown; with it hidden, position 0 is the
         * rank page, so callers also check hideEatWhere.
         */
        enum class RankType(val id: Int) {
            EatWhere(0),
            Rank(1)
        }

        @JvmStatic
        fun newInstance(bundle: Bundle? = null): HomeExploreHostFragment {
            // A null bundle leaves arguments null, and every later argument read then falls back
            // to its default.
            val myFragment = HomeExploreHostFragment()
            myFragment.arguments = bundle
            return myFragment
        }

        /**
         * Null until setupViewPager has installed the adapter, which makes the calls that go
         * through it skip quietly before setup.
         */
        private val FragmentHomeRankHostBinding.explorePagerAdapter: HomeExploreHostFragment.ExplorePagerAdapter?
            get() = viewPager.adapter as? HomeExploreHostFragment.ExplorePagerAdapter

        /**
         * Runs from a posted runnable, so isActive guards against the fragment having gone
         * inactive before the post runs.
         */
        private fun reapplyRankTag(fragment: HomeExploreHostFragment) {
            if (fragment.isActive) {
                fragment.setRankTag(fragment.rankTag)
            }
        }

        private fun onBackClicked(fragment: HomeExploreHostFragment, view: View) {
            val activity = fragment.activity ?: return
            activity.onBackPressed()
        }

        /**
         * Passes the photo tab index, the region and the guest flag into QuickSearchActivity, so
         * the search screen can open on the matching tab for this region.
         */
        private fun onSearchClicked(fragment: HomeExploreHostFragment, view: View) {
            val activity = view.context
            fragment.startActivity(
                QuickSearchActivity.createIntent(
                    activity, 998, false, false, null, null,
                    ArrayList(), null, fragment.photoTabIndex(),
                    fragment.regionId, AuthStore.getIsGuest(), "Index"
                )
            )
        }

        /**
         * Refreshes eat-where first, then fires the search button's own listener, so a refresh
         * also opens quick search.
         */
        private fun onRefreshClicked(fragment: HomeExploreHostFragment, view: View) {
            val binding = fragment.binding ?: return
            binding.explorePagerAdapter?.eatWhereFragment?.refresh()
            binding.searchButton?.callOnClick()
        }
    }

    private var binding: FragmentHomeRankHostBinding? = null

    private var customViewContainer: ViewGroup? = null
    private var appBarLayout: AppBarLayout? = null
    private var rankTag: String? = null
    /**
     * Falls back to mRegionID when there are no arguments or the key is absent.
     */
    private val regionId by lazy { arguments?.getInt("regionId", mRegionID) ?: mRegionID }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeRankHostBinding.inflate(getLayoutInflater(), container, false)
        // Binding to the view lifecycle stops observers once the view is destroyed, even if the
        // fragment itself survives.
        binding!!.setLifecycleOwner(viewLifecycleOwner)
        return binding!!.getRoot()
    }

    override fun onStart() {
        super.onStart()
        checkPopAd()
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_home_rank_host
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity is HomeExploreActivity) {
            val backButton = binding?.backButton ?: return
            backButton.visibility = View.VISIBLE
            backButton.setOnClickListener { onBackClicked(this, it) }
        }
        binding?.searchButton?.setOnClickListener { onSearchClicked(this, it) }
        binding?.refreshButton?.setOnClickListener { onRefreshClicked(this, it) }
    }

    override fun initView() {
        // Null when the parent fragment does not implement ToolbarContainerProvider, and
        // updateToolbar then skips clearing it.
        customViewContainer = (getParentFragment() as? ToolbarContainerProvider)?.getToolbarContainer()
    }

    override fun loadData() {
        // Only HomeExploreActivity builds the pager here; in other hosts it waits for
        // onVisibilityChanged.
        if (activity is HomeExploreActivity) {
            binding?.let { setupViewPager(it) }
        }
    }

    override fun onVisibilityChanged(z: Boolean) {
        // The null-adapter check keeps setup to one run, so listeners and callbacks are not
        // registered twice.
        binding?.let { if (it.viewPager.adapter == null) setupViewPager(it) }
    }

    override fun updateToolbar(toolbar: Toolbar, z: Boolean) {
        super.updateToolbar(toolbar, z)
        customViewContainer?.removeAllViews()
        // The app bar is looked up once and cached; its height is forced to 0 so this screen's own
        // tabs take its place.
        if (appBarLayout == null) {
            appBarLayout = activity?.findViewById<AppBarLayout>(R.id.appbar)
        }
        appBarLayout?.layoutParams?.height = 0
        appBarLayout?.requestLayout()

        // Only on the eat-where page inside HomeActivity; the label colour flag is true only for
        // signed-in users.
        if (z && binding?.viewPager?.currentItem == RankType.EatWhere.id && activity is HomeActivity) {
            (activity as? HomeActivity)?.setPositionAbsolute(true)
            ((activity as? HomeActivity)?.setErrorFocusLabelTextColor(!AuthStore.getIsGuest()))
        }
    }

    /**
     * Writes the same pixel value into both private width limits, so every tab gets a fixed width;
     * if reflection fails, the default widths stay.
     */
    private fun setTabWidths(px: Int) {
        try {
            var field = TabLayout::class.java.getDeclaredField("requestedTabMinWidth")
            field.isAccessible = true
            field.set(binding?.tabLayout, px)
            field = TabLayout::class.java.getDeclaredField("requestedTabMaxWidth")
            field.isAccessible = true
            field.set(binding?.tabLayout, px)
        } catch (e: Exception) {
        }
    }

    private fun setupViewPager(binding: FragmentHomeRankHostBinding) {
        // 66dp on small screens, otherwise 74dp, converted to pixels with the display density.
        setTabWidths(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, if (ScreenUtils.isSmallScreen()) 66f else 74f, resources.displayMetrics).toInt())
        binding.tabLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // The listener removes itself, so tooltips are stripped after the first layout
                // pass only.
                binding.tabLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                for (i in 0 until binding.tabLayout.tabCount) {
                    binding.tabLayout.getTabAt(i)?.view?.isLongClickable = false
                    binding.tabLayout.getTabAt(i)?.view?.let {
                        TooltipCompat.setTooltipText(it, null)
                    }
                }
            }
        })
        // A true hide flag gives one chart tab, and any other value gives two tabs. The count of
        // this list sets the adapter's page count.
        val arrayTabs = arguments?.getBoolean(KEY_HIDE_EAT_WHERE).let {
            if (it == true) {
                arrayListOf(getString(R.string.explore_tab_restaurantchart))
            } else {
                arrayListOf(
                    getString(R.string.explore_tab_eatwhere),
                    getString(R.string.title_home_chart)
                )
            }
        }
        // The default sub page is 6 when none is passed, and the GA source defaults to empty.
        binding.viewPager.adapter = ExplorePagerAdapter(
            fragmentManager = getParentFragmentManager(),
            lifecycle = this.lifecycle,
            pageCount = arrayTabs.count(),
            regionId = regionId,
            sr = (arguments?.getString("GASource") ?: ""),
            startSubPage = (arguments?.getInt(KEY_START_SUB_PAGE, 6) ?: 6),
            hideEatWhere = arguments?.getBoolean(KEY_HIDE_EAT_WHERE) ?: false
        )
        // Tells HomeActivity whether the eat-where page is showing, so it can switch its
        // positioning and label colour.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (activity is HomeActivity) {
                    (activity as? HomeActivity)?.setPositionAbsolute(position == RankType.EatWhere.id)
                    (activity as? HomeActivity)?.setErrorFocusLabelTextColor((position == RankType.EatWhere.id && !AuthStore.getIsGuest()))
                }
                super.onPageSelected(position)
            }
        })
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.view?.get(1) as TextView).setTypeface(null, Typeface.NORMAL)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.view?.get(1) as TextView).setTypeface(null, Typeface.BOLD)
                // Only with eat-where shown and its tab selected. A missing argument reads as
                // false, so it also counts as shown here.
                if (arguments?.getBoolean(KEY_HIDE_EAT_WHERE) == false && tab!!.position == 0) {
                    // Posted, so the tag is re-applied after the tab switch has finished.
                    binding.root.post { reapplyRankTag(this@HomeExploreHostFragment) }
                    val hierarchy = RegionManager.getInstance(binding.root.context)
                        .getGaRegionPrefix(regionId)
                    // No event is sent until a rank sort has set rankTag.
                    rankTag?.let {
                        AnalyticsTracker.getInstance().trackEvent(
                            activity,
                            GAActionGroupEnum.ExploreRelated.getGaTagName(),
                            GAActionNameEnum.EXPLORE.getGaTagName(),
                            "CityId:${regionId}; Sr:chart",
                            hierarchy + GAScreenNameEnum.Chart.getGaTagName() + "." + it
                        )
                    }
                }
            }
        })
        TabLayoutMediator(binding.tabLayout, binding.viewPager, { tab, position ->
            tab.text = arrayTabs[position]
        }).attach()
        // getInt gives 0 when the start page key is missing, so the first page is used.
        arguments?.let {
            val startPage = it.getInt(KEY_START_PAGE)
            binding.viewPager.setCurrentItem(startPage)
        }

        // Both custom tab buttons refresh eat-where before switching page.
        binding.eatWhereTab.setOnClickListener {
            binding.explorePagerAdapter?.eatWhereFragment?.refresh()
            binding.viewPager.setCurrentItem(0)
        }
        binding.rankTab.setOnClickListener {
            binding.explorePagerAdapter?.eatWhereFragment?.refresh()
            binding.viewPager.setCurrentItem(1)
        }
    }

    override fun setUserVisibleHint(userVisibleHint: Boolean) {
        super.setUserVisibleHint(userVisibleHint)
        if (userVisibleHint) {
            checkPopAd()
        }
    }

    /**
     * Only shown on page 1, or when eat-where is hidden. The flag is cleared in the arguments, so
     * the splash ad runs once for these arguments.
     */
    private fun checkPopAd() {
        val hideEatWhere = arguments?.getBoolean(KEY_HIDE_EAT_WHERE) == true
        if ((binding?.viewPager?.currentItem == 1) || hideEatWhere) {
            arguments?.let {
                if (it.getBoolean(KEY_POP_AD)) {
                    initSplashAD(getHmsKey())
                    it.putBoolean(KEY_POP_AD, false)
                }
            }
        }
    }

    /**
     * Each put records the map size before inserting, so a tab's index is the number of enabled
     * tabs before it. With offer and photo enabled, the map is all=0, offer=1, photo=2, so 2 is
     * returned. When photo is disabled, or the activity is not a NorviTixSuperActivity, 0 is
     * returned.
     */
    private fun photoTabIndex(): Int {
        var index = 0
        if (activity is NorviTixSuperActivity) {
            val regionModel = RegionManager.getInstance(NorviTixApplication.dispatch(arrayOf(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).getCountryModel((activity as NorviTixSuperActivity).getRegionId())
            val supportedTabs: MutableMap<String, Int> = mutableMapOf<String, Int>().run {
                put("all", size)

                if ((regionModel?.sr1TabsConfigs?.sr1OfferTabConfig?.enable) == true) {
                    put("offer", size)
                }
                if ((regionModel?.sr1TabsConfigs?.sr1PhotoTabConfig?.enable) == true) {
                    put("photo", size)
                }
                if ((regionModel?.sr1TabsConfigs?.sr1NewsTabConfig?.enable) == true) {
                    put("news", size)
                }
                this
            }
            index = supportedTabs["photo"] ?: 0
        }
        return index
    }

    fun getHmsKey(): String {
        // HMS builds pick a slot id by branch and by the production flag. An empty string is
        // returned when no branch matches.
        if (resources.getBoolean(R.bool.is_hms)) {
            return  if (regionId == 0) {
                if (resources.getBoolean(R.bool.is_production)) "<HMS_AD_SLOT_ID_1>" else "<HMS_AD_SLOT_ID_2>"
            } else if (regionId == 1) {
                if (resources.getBoolean(R.bool.is_production)) "<HMS_AD_SLOT_ID_3>" else "<HMS_AD_SLOT_ID_4>"
            } else if (mCountryId == 2) {
                if (resources.getBoolean(R.bool.is_production)) "<HMS_AD_SLOT_ID_5>" else "<HMS_AD_SLOT_ID_6>"
            } else ""
        }
        // Non-HMS builds read the key from a class resolved at runtime
        return (ClassResolver.resolve(12 - Color.argb(0, 0, 0, 0), TextUtils.indexOf("", ""), (13489 - TextUtils.indexOf("", "", 0, 0)).toChar()) as Class<*>)
            .getField("ViewDataBinding1").get(null) as String
    }

    /**
     * Switching the tab is posted and checked against isActive. The sub page is handled at once:
     * negative values stop here, and before the first load it is stored in startSubPage, so a rank
     * page created later receives it in its bundle.
     */
    fun selectPage(tab: Int, subPage: Int, refresh: Boolean = false) {
        binding?.viewPager?.post {
            if (isActive) {
                binding?.viewPager?.setCurrentItem(tab)
            }
        }
        if (subPage < 0) return
        val explorePagerAdapter = binding?.explorePagerAdapter ?: return
        if (!isLoaded) {
            explorePagerAdapter.startSubPage = subPage
        }
        // Only takes effect once the rank page has been created; otherwise rankFragment is null.
        explorePagerAdapter.rankFragment?.clickItemById(subPage, refresh)
        explorePagerAdapter.rankFragment?.execute()
    }

    fun hasEatWhereContent(): Boolean {
        return binding?.explorePagerAdapter?.eatWhereFragment?.hasContent() ?: false
    }

    fun refreshEatWhere() {
        binding?.explorePagerAdapter?.eatWhereFragment?.refresh()
    }

    /**
     * Runs the visible page's execute; it does nothing when the pager or that page does not exist
     * yet.
     */
    override fun execute() {
        binding?.viewPager?.let { viewPager ->
            val currentItem = viewPager.currentItem
            // The page is chosen by position, matching how createFragment decides which page to build.
            val adapter = binding?.explorePagerAdapter
            val page: Executable? = if (adapter?.hideEatWhere == true || currentItem != RankType.EatWhere.id) adapter?.rankFragment else adapter?.eatWhereFragment
            page?.execute()
        }
    }

    /**
     * Inner, so createFragment reads the host's arguments and writes the host's rankTag.
     */
    inner class ExplorePagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        val pageCount: Int,
        val regionId: Int,
        val sr: String,
        var startSubPage: Int,
        val hideEatWhere: Boolean
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * Appended in creation order. Indices follow creation order rather than pager position,
         * and a recreated page is appended again.
         */
        private val fragments = mutableListOf<Executable?>()

        /**
         * Each createFragment call overwrites these with the latest instance, so after recreation
         * they point at the newest page.
         */
        var eatWhereFragment: HomeExploreEatWhereFragment? = null
        var rankFragment: HomeRankFragment? = null

        override fun getItemCount(): Int {
            return pageCount
        }

        override fun createFragment(position: Int): Fragment {
            // The same test as execute, so with eat-where hidden, every position builds a rank
            // page.
            if (hideEatWhere || position != RankType.EatWhere.id) {
                val bundle = Bundle()
                bundle.putInt(KEY_RANK_TAG, RankType.Rank.id)
                // Reads startSubPage at creation time, which is why selectPage updates it before
                // the first load.
                bundle.putInt(KEY_START_SUB_PAGE, startSubPage)
                val rank = HomeRankFragment.create(bundle)
                rankFragment = rank
                // Each sort change replaces the host's rankTag with the key for that sort index.
                rank.setCountChangedListener { sortIndex ->
                    rankTag = ChartSortKeys().keyFor(sortIndex)
                }
                fragments.add(rank)
                return rank as Fragment
            }

            val bundle = Bundle().apply {
                putInt("regionId", regionId)
                putInt(KEY_RANK_TAG, RankType.EatWhere.id)
            }
            // These flags default to false when the host has no arguments.
            val isHome = arguments?.getBoolean("EXTRA_IS_HOME") == true
            val isOtherRegion = arguments?.getBoolean("EXTRA_IS_OTHER_REGION") == true
            val geo = arguments?.getString("geo")

            val fragment: HomeExploreEatWhereFragment = HomeExploreEatWhereFragment.newInstance(
                bundle,
                false,
                isHome,
                isOtherRegion,
                regionId,
                false,
                geo,
                sr
            )
            fragments.add(fragment)
            eatWhereFragment = fragment
            return fragment
        }

        fun getFragmentOrNull(index: Int): Executable? {
            return fragments.getOrNull(index)
        }
    }

    /**
     * A refresh updates the tag without tracking a screen; otherwise eat-where tracks its GA
     * screen, if it exists.
     */
    fun setRankTag(
        tag: String? = null,
        refresh: Boolean = false
    ) {
        rankTag = tag
        if (!refresh) {
            binding?.explorePagerAdapter?.eatWhereFragment?.trackGaScreen()
        }
    }

    fun getSearchKeys(): List<SearchKeyInfo>? {
        return binding?.explorePagerAdapter?.eatWhereFragment?.getSearchKeys()
    }

    fun setSearchKeys(keys: List<SearchKeyInfo>?) {
        binding?.explorePagerAdapter?.eatWhereFragment?.updateSearchKeys(keys)
    }

    /** Search keys handed over as their key strings (the home explore tab's one-shot list). */
    fun setSearchKeyList(keys: List<String>?) {
        // Each string is wrapped as a SearchKeyInfo; null passes through as null.
        setSearchKeys(keys?.map { SearchKeyInfo(it) })
    }

    fun setFilterTag(tag: String) {
        // Does nothing until the eat-where page has been created.
        binding?.explorePagerAdapter?.eatWhereFragment?.performTabClick(tag)
    }

    /** Back on the explore tab first steps back through its pages (rank -> eat-where). */
    fun canGoBack(): Boolean {
        // A null pager counts as position 0, so there is nowhere to go back.
        return (binding?.viewPager?.currentItem ?: 0) > 0
    }

    fun goBack() {
        // Callers check canGoBack first; from position 0 this would ask for -1.
        binding?.viewPager?.let { it.currentItem = it.currentItem - 1 }
    }

    fun getViewPager(): ViewPager2? {
        return binding?.viewPager
    }
}
