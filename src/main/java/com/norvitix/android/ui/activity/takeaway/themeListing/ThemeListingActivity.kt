/*
 * Hosts a ViewPager of listing pages picked from the launching intent's "extraData" string, an
 * optional DeepLinkModel and the region's CountryModel configs: either a lone food-court page, or
 * a takeaway/delivery page and a dine-in self-order page. initView builds the pages, then binds
 * the tab bar, and clears isInitializing only after that, so the page-selection analytics stay
 * silent during setup. The fragment fields keep the pages that were created, so activity results,
 * refresh calls and the service dialog can reach them directly. The analytics code and
 * TAB_INDEX_BY_TYPE use fixed positions (0 for takeaway, 1 for dine-in) rather than looking pages
 * up.
 */
package com.norvitix.android.ui.activity.takeaway.themeListing

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.network.models.DeepLinkModel
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.widget.CustomTabLayout
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.belritec.util.Log
import java.util.Locale
import unnamed.AnalyticsTracker
import com.norvitix.android.ui.activity.widget.NetworkImageView
import unnamed.HostEventTracker
import unnamed.GoogleGpsManager
import unnamed.StringUtils
import com.norvitix.android.ui.activity.bookmarks.CommonViewPagerAdapter

class ThemeListingActivity : NorviTixSuperActivity() {

    private var selfOrderFragment: SelfOrderListFragment? = null
    private var foodCourtFragment: ThemeListingFoodCourtTypeFragment? = null
    private var takeawayFragment: TakeawayListFragment? = null
    private var viewPager: ViewPager? = null
    private var tabAdapter: CommonViewPagerAdapter? = null
    private var tabLayout: CustomTabLayout? = null
    /**
     * Stays true while initView runs, so the setCurrentItem calls made in setupPages don't fire
     * onPageSelected analytics; the service dialog's selection also clears it.
     */
    private var isInitializing = true

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_theme_listing)
        // mRegionID comes from the base activity; a null country model means setupPages adds no
        // takeaway or dine-in page.
        val countryModel = RegionManager.getInstance(this).getCountryModel(this.mRegionID)
        tabLayout = findViewById(R.id.theme_sliding_tabs)
        // The order matters: tabLayout must be found before setupPages, which may hide it, and
        // setupTabs binds it to the pager whose adapter setupPages sets.
        setupPages(countryModel)
        setupTabs()
        Log.d("EXTRA_DATA: ${intent.getStringExtra("extraData")}")

        isInitializing = false
    }

    public override fun onDestroy() {
        NetworkImageView.clearMemoryCaches()
        val intent = getIntent();
        // Meta data is restored only when the launching intent carries this flag as true.
        if (intent != null && intent.getBooleanExtra("RESTORE_META_DATA_KEY", false)) {
            restoreMetaData();
        }
        super.onDestroy();
    }

    private fun setupPages(countryModel: CountryModel?) {
        viewPager = findViewById(R.id.theme_pager)
        // With at most three pages, a limit of two on each side keeps every page alive while
        // swiping.
        viewPager?.offscreenPageLimit = 2

        val headers = ArrayList<String>()
        val fragments = ArrayList<Fragment>()
        val extraData = intent.getStringExtra("extraData")
        val deepLink = intent.getParcelableExtra<DeepLinkModel>("EXTRA_DEEPLINK_MODEL")

        // This is a case-insensitive substring test: "FoodCourt_x" lowercases to text containing
        // "foodcourt", so only the food-court page is built and the tab bar is hidden.
        if (!StringUtils.isEmptyText(extraData) && extraData != null && extraData.lowercase(Locale.ENGLISH).contains(FOOD_COURT_TYPE)) {
            // Show force food court page only
            val extras = intent.extras ?: Bundle()
            extras.putString(EXTRA_THEME_TYPE, ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME)
            headers.add(getString(R.string.themlisting_food_court))
            val foodCourtFragment = ThemeListingFoodCourtTypeFragment.newInstance(extras)
            fragments.add(foodCourtFragment)
            this.foodCourtFragment = foodCourtFragment
            tabLayout?.visibility = View.GONE
        } else {
            deepLink?.let {
                // Delivery tracking happens for any deep link whose options ask for delivery, even
                // if the takeaway page is later left out.
                if (deepLink.options != null && deepLink.options!!.isDelivery) {
                    HostEventTracker.trackDelivery(deepLink)
                }
            }

            if (countryModel != null) {
                val takeawayConfig = countryModel.takeAwayConfig
                // The takeaway page needs the config flag and a deep link that is absent, has no
                // options, or asks for takeaway or delivery; a deep link asking only for dine-in
                // skips it.
                if (takeawayConfig != null && takeawayConfig.themeListingEnabled &&
                    (deepLink == null || deepLink!!.options == null
                            || deepLink!!.options!!.isTakeAway || deepLink!!.options!!.isDelivery)) {
                    val extras = intent?.extras ?: Bundle()
                    extras.putString(EXTRA_THEME_TYPE, TakeawayListFragment.takeawayThemeType)
                    if (deepLink?.options != null) {
                        extras.putBoolean("EnableDelivery", deepLink!!.options!!.isDelivery)
                        // Any deep link with options hides the tab bar, even if a dine-in page is
                        // added after it.
                        tabLayout?.visibility = View.GONE
                    }
                    if (deepLink?.options != null) {
                        extras.putBoolean("EnableTAS", deepLink!!.options!!.isTakeAway)
                    }
                    if (deepLink != null) {
                        // Passes the deep link's page type to the fragment under the same "id" key
                        // that getEntryType reads.
                        extras.putInt(EXTRA_ID, deepLink!!.id)
                    }

                    if (deepLink?.options != null && deepLink!!.options!!.isDelivery) {
                        headers.add(getString(R.string.takeaway_listing_title_delivery))
                    } else {
                        headers.add(getString(R.string.takeaway_listing_title))
                    }
                    val takeawayFragment = TakeawayListFragment.newInstance(extras)
                    fragments.add(takeawayFragment)
                    this.takeawayFragment = takeawayFragment
                }
            }

            if (countryModel != null) {
                val dineInfig = countryModel.dineInConfig
                // Dine-in is added after takeaway, so when both exist takeaway sits at index 0 and
                // self-order at 1.
                if (dineInfig != null && dineInfig.themeListingEnabled
                    && (deepLink == null || deepLink!!.options == null
                            || deepLink!!.options!!.isDineIn)) {
                    val extras = intent.extras ?: Bundle()
                    extras.putString(EXTRA_THEME_TYPE, SelfOrderListFragment.DINEIN_THEME)
                    val selfOrderFragment = SelfOrderListFragment.newInstance(extras)
                    fragments.add(selfOrderFragment)
                    headers.add(getString(R.string.order_self_ordering_title))
                    this.selfOrderFragment = selfOrderFragment
                }
            }
        }
        // headers and fragments are parallel lists, since each branch adds one title per fragment,
        // so tab titles line up with pages.
        tabAdapter = CommonViewPagerAdapter(supportFragmentManager, headers.toTypedArray(), fragments)
        viewPager?.adapter = tabAdapter

        if (extraData != null) {
            // The lowercased extraData must match a key exactly, e.g. "DineIn" becomes "dinein"
            // and gives 1; an unknown value leaves the pager on page 0. CURRENT_ITEM is only read
            // when extraData is absent.
            TAB_INDEX_BY_TYPE[extraData!!.lowercase(Locale.ENGLISH)]?.let {
                viewPager?.setCurrentItem(it, false)
            }
        } else {
            viewPager?.currentItem = intent.getIntExtra("CURRENT_ITEM", 0)
        }

        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                if (isInitializing) {
                    return
                }
                // Positions are fixed: 0 sends a takeaway search event through that fragment, and
                // 1 logs the self-order search event whatever page sits there.
                if (position == 0) {
                    takeawayFragment?.trackSearch("themeSr1")
                } else if (position == 1) {
                    AnalyticsTracker.getInstance().trackEvent(applicationContext, GAActionGroupEnum.SearchRelated.gaTagName, GAActionNameEnum.SEARCHTHEMESEARCHORDER.gaTagName, "CityID:" + mRegionID + " ;Sr:themeSr1")
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // A deep link overrides the selection made above. Its id picks a page by fragment class,
        // and coerceAtLeast turns a missing page (-1) into 0; e.g. DEEPLINK_TYPE_SELF_ORDER with
        // no dine-in page opens page 0, and types 4, 5 or unknown ones also go to 0.
        if (deepLink != null) {
            val type = deepLink!!.id
            viewPager?.let { v ->
                val index = when (type) {
                    DEEPLINK_TYPE_TAKEAWAY, DEEPLINK_TYPE_DEFAULT -> fragments.indexOfFirst { it.javaClass == TakeawayListFragment::class.java }.coerceAtLeast(0)
                    DEEPLINK_TYPE_SELF_ORDER -> fragments.indexOfFirst { it.javaClass == SelfOrderListFragment::class.java }.coerceAtLeast(0)
                    DEEPLINK_TYPE_FOOD_COURT -> fragments.indexOfFirst { it.javaClass == ThemeListingFoodCourtTypeFragment::class.java }.coerceAtLeast(0)
                    else -> 0
                }
                v.setCurrentItem(index)
            }
        }
    }

    private fun setupTabs() {
        // The custom tab view is set before setupWithViewPager, which builds one tab per adapter
        // title.
        tabLayout?.setCustomView(R.layout.view_8dp_tab, R.id.tab)
        tabLayout?.setupWithViewPager(viewPager)
    }

    override fun initTitleBar() {
        super.initTitleBar()
        val extraData = intent.getStringExtra("extraData")
        val deepLink = intent.getParcelableExtra<DeepLinkModel>("EXTRA_DEEPLINK_MODEL")

        // The checks run in order: the same food-court test as setupPages, then delivery, then
        // takeaway. A deep link flagged for both delivery and takeaway gets the delivery title,
        // and anything else gets an empty title.
        when {
            !StringUtils.isEmptyText(extraData) && extraData != null && extraData.lowercase(Locale.ENGLISH).contains(FOOD_COURT_TYPE) -> {
                setTitle(R.string.themlisting_food_court)
            }
            (deepLink != null && deepLink.options != null && deepLink.options!!.isDelivery) -> {
                setTitle(R.string.takeaway_listing_title_delivery)
            }
            (deepLink != null && deepLink.options != null && deepLink.options!!.isTakeAway) -> {
                setTitle(R.string.takeaway_listing_title)
            }
            else -> {
                setTitle("")
            }
        }
    }

    private fun showServiceDialog() {
        // The listener jumps the pager to the chosen index only if it differs. Index 0 refreshes
        // the takeaway list and logs a takeaway event; index 1 logs a self-order event. Closing
        // the dialog only refreshes the takeaway list.
        ThemeSelectServiceDialog().also { dialog ->

            dialog.setListener(object : ThemeSelectServiceDialog.OnThemeSelectListener {

                override fun onClose() {
                    takeawayFragment?.refreshList()
                }

                override fun onServiceSelected(index: Int) {
                    if (viewPager?.currentItem != index) {
                        viewPager?.currentItem = index
                    }
                    if (index == 0) {
                        takeawayFragment?.refreshList()
                        AnalyticsTracker.getInstance().trackEvent(applicationContext, GAActionGroupEnum.SearchRelated.gaTagName, GAActionNameEnum.SEARCHTHEMETAKEAWAY.gaTagName, "CityID:" + mRegionID + " ; Sr:index ;sortFlt:Distance")
                    } else if (index == 1) {
                        AnalyticsTracker.getInstance().trackEvent(applicationContext, GAActionGroupEnum.SearchRelated.gaTagName, GAActionNameEnum.SEARCHTHEMESEARCHORDER.gaTagName, "CityID:" + mRegionID + " ;Sr:index")
                    }
                    isInitializing = false
                }
            })

            // commitAllowingStateLoss lets the dialog be added even after the activity state has
            // been saved, at the cost of losing that transaction on restore.
            this.supportFragmentManager.beginTransaction().add(dialog, "ThemeSelectServiceDialog").commitAllowingStateLoss()
        }
    }

    /**
     * Refreshes only the visible page. It returns early if the adapter or pager is missing or the
     * position is past the last page, and matches pages by identity with the stored fragments, so
     * the food-court page is never refreshed.
     */
    fun refreshCurrentTab() {
        val ad = tabAdapter ?: return
        val position = viewPager?.currentItem ?: return
        if (position >= ad.count) return
        val current = ad.getItem(position)
        if (current === takeawayFragment) {
            takeawayFragment?.refreshIfLocationKnown()
        } else if (current === selfOrderFragment) {
            selfOrderFragment?.refreshIfLocationKnown()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_SWITCH_TAB -> {
                // Only the two known result codes switch tabs, through the fixed positions in
                // TAB_INDEX_BY_TYPE; any other result, including a cancel, goes to the takeaway
                // fragment's onDefaultResult without switching.
                val tabIndex = when (resultCode) {
                    RESULT_TAKEAWAY -> TAB_INDEX_BY_TYPE["takeaway"]
                    RESULT_DINE_IN -> TAB_INDEX_BY_TYPE["dinein"]
                    else -> {
                        takeawayFragment?.onDefaultResult()
                        null
                    }
                }
                tabIndex?.let {
                    viewPager?.setCurrentItem(it, false)
                }
            }
            // request code of the enable-location flow
            32534 -> {
                val state = GoogleGpsManager.getInstance(applicationContext)
                // The location bars are refreshed only when GPS is available and fine location is
                // granted; otherwise the result is ignored.
                if (state.isGpsAvailable()) {
                    if (ActivityCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                        takeawayFragment?.refreshLocationBar()
                        selfOrderFragment?.refreshLocationBar()
                        foodCourtFragment?.refreshLocationBar()
                    }
                }
            }
        }
        // Runs after the switch for every request code, so the base class still receives each
        // result.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Selects the first page that is not a TakeawayListFragment, e.g. pages [takeaway, self-order]
     * give position 1. If every page is takeaway, or there are no pages, the activity finishes.
     */
    fun selectNonTakeawayTab() {
        val ad = tabAdapter ?: return
        for (pos in 0 until ad.count) {
            if (ad.getItem(pos).javaClass != TakeawayListFragment::class.java) {
                viewPager?.currentItem = pos
                Log.d("Switch to tab: $pos")
                return
            }
        }
        Log.d("No tab other than TakeawayListFragment. Finish theme list.")
        finish()
    }

    /**
     * The page type the activity was started with: the launching intent's "id" extra (a deep
     * link's DEEPLINK_TYPE_*), DEEPLINK_TYPE_DEFAULT when absent.
     */
    fun getEntryType(): Int {
        return intent?.getIntExtra(EXTRA_ID, DEEPLINK_TYPE_DEFAULT) ?: DEEPLINK_TYPE_DEFAULT
    }

    fun getPageCount(): Int {
        // Returns 0 until setupPages has created the pager and set its adapter.
        return viewPager?.adapter?.count ?: 0
    }

    companion object {
        private const val FOOD_COURT_TYPE = "foodcourt"
        const val EXTRA_THEME_TYPE = "theme_type"
        @JvmField
        val MAX_TABS = 8

        const val EXTRA_ID = "id"
        //deeplink PageType
        const val DEEPLINK_TYPE_DEFAULT = 0
        const val DEEPLINK_TYPE_FOOD_COURT = 1
        const val DEEPLINK_TYPE_SELF_ORDER = 2
        const val DEEPLINK_TYPE_TAKEAWAY = 3
        const val RESERVED_TYPE_4 = 4
        const val RESERVED_TYPE_5 = 5

        /**
         * Result codes are only ever compared with resultCode, so RESULT_DINE_IN can share the
         * value 1001 with this request code.
         */
        const val REQUEST_SWITCH_TAB = 1001
        const val RESULT_TAKEAWAY = 1000
        const val RESULT_DINE_IN = 1001

        /**
         * Keys are matched against lowercased extraData. "dinein" and "selforder" both point to
         * position 1, which assumes the takeaway page holds position 0.
         */
        private val TAB_INDEX_BY_TYPE = HashMap<String, Int>().apply {
            put("takeaway", 0)
            put("dinein", 1)
            put("selforder", 1)
        }
    }
}
