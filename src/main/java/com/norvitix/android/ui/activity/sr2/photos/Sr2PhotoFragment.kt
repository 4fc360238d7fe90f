/*
 * Builds a POI's photo screen as swipeable tabs, one per SubPhotoType, and reports each tab view
 * to AnalyticsTracker. initView reads the PoiModel argument, decides which tabs exist and wires a
 * NoScrollViewPager to an Sr2PhotoPagerAdapter and a CustomTabLayout. It then jumps to the tab
 * whose value came in as "current_index". The adapter creates each tab's child fragment once,
 * caches it by position and lets it load only when its tab is current. trackPhotoTab and
 * updateTitle read that same cache for page numbers and totals, and page selection updates
 * currentTypeValue, selectedTabPosition and srTag before they run.
 */
package com.norvitix.android.ui.activity.sr2.photos

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.emenu.activity.Scan2OrderActivity
import com.norvitix.android.ui.activity.sr2.NotLoadingUntilAllowedFragment
import com.norvitix.android.ui.activity.sr2.menu.Sr2MenuFragment
import com.norvitix.android.ui.activity.sr2.popularDish.PopularDishFragment
import com.norvitix.android.ui.activity.widget.CustomTabLayout
import com.norvitix.android.ui.activity.widget.NoScrollViewPager
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import java.text.NumberFormat
import unnamed.AnalyticsTracker
import unnamed.StringUtils
import unnamed.FormatUtils

/**
 * Photo Tab
 */
class Sr2PhotoFragment : NorviTixSuperFragment() {

    /**
     * Each tab kind carries the numeric value used in "current_index" and currentTypeValue. Values
     * are not contiguous and SUB_VIDEO uses -1. Declaration order is not the tab order, which
     * initView sets.
     */
    enum class SubPhotoType(val value: Int) {
        SUB_ALL(0),
        SUB_OFFICIAL(8),
        SUB_VIDEO(-1),
        SUB_POPULAR(9),
        SUB_FOOD(1),
        SUB_DECOR(2),
        SUB_MENU(7),
        SUB_OTHERS(4);

        companion object {
            /**
             * Maps a stored value back to its tab kind. Any unknown value, e.g. 5, falls back to
             * SUB_ALL.
             */
            fun fromValue(value: Int) = when (value) {
                -1 -> SUB_VIDEO
                0 -> SUB_ALL
                1 -> SUB_FOOD
                2 -> SUB_DECOR
                4 -> SUB_OTHERS
                7 -> SUB_MENU
                8 -> SUB_OFFICIAL
                9 -> SUB_POPULAR
                else -> SUB_ALL
            }
        }

    }

    /**
     * Assigned at the end of initView even when the argument is missing. While it is null,
     * trackPhotoTab does nothing.
     */
    private var poiModel: PoiModel? = null
    /**
     * Holds the value of the tab kind shown now, not its position. indexOfType turns it into a
     * position in the current tab list.
     */
    private var currentTypeValue: Int = 0
    private var pagerAdapter: Sr2PhotoPagerAdapter? = null
    /**
     * buildGaScreenName reads this position when no "GASN" argument is pending.
     */
    private var selectedTabPosition: Int = 0
    /**
     * Source label added to tracked events. While it is empty, trackPhotoTab substitutes "sr2".
     */
    private var srTag = ""

    /**
     * Tabs in display order, filled once in initView and shared with the adapter. Positions in the
     * pager, the tab strip and this list therefore match.
     */
    private val subPhotoTypes = ArrayList<SubPhotoType>()

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_sr2_photo
    }

    override fun initView() {
        val parcelable: PoiModel? = arguments?.getParcelable("PARAM_POI_MODEL_KEY")
        // Nothing below runs without a PoiModel argument, which leaves the pager without an
        // adapter.
        parcelable?.let { poi: PoiModel ->
            subPhotoTypes.add(SubPhotoType.SUB_ALL)

            // Official and popular tabs appear only when the POI has at least one such item, so
            // later positions shift. With 3 official photos, no video and no popular dishes, the
            // list is ALL, OFFICIAL, FOOD, DECOR, MENU, OTHERS.
            if (poi.rmsPhotoCount > 0) {
                subPhotoTypes.add(SubPhotoType.SUB_OFFICIAL)
            }

            // The video tab is added only when this call returns true for the POI's region.
            if (FormatUtils.dispatch(arrayOf<Any>(poi.regionId), 1810852998, -1810852997, poi.regionId) as Boolean)
                subPhotoTypes.add(SubPhotoType.SUB_VIDEO)

            if (poi.popularDishCount > 0) {
                subPhotoTypes.add(SubPhotoType.SUB_POPULAR)
            }

            subPhotoTypes.add(SubPhotoType.SUB_FOOD)
            subPhotoTypes.add(SubPhotoType.SUB_DECOR)
            subPhotoTypes.add(SubPhotoType.SUB_MENU)
            subPhotoTypes.add(SubPhotoType.SUB_OTHERS)

            // The requested tab is given as a SubPhotoType value, not a position. A missing value
            // gives 0, which selects SUB_ALL.
            currentTypeValue = arguments?.getInt("current_index", 0) ?: 0

            pagerAdapter = Sr2PhotoPagerAdapter(childFragmentManager, subPhotoTypes, poi.poiId)
            val pager = rootView.findViewById<NoScrollViewPager>(R.id.pager)
            // Swiping between tabs stays on unless the caller passes false.
            pager.setScrollable(arguments?.getBoolean("EXTRA_SCROLLABLE", true) ?: true)
            // Keeps every tab's fragment attached, so switching back does not rebuild it.
            pager.offscreenPageLimit = subPhotoTypes.size
            pager.adapter = pagerAdapter

            val tabs = pager.rootView.findViewById<CustomTabLayout>(R.id.sliding_tabs)
            tabs.setCustomView(R.layout.bookmark_tab)
            // Tab titles come from the adapter's getPageTitle.
            tabs.setupWithViewPager(pager as ViewPager)
            pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                // Updates shared state first, then the title and tracking, because both read
                // currentTypeValue and selectedTabPosition.
                override fun onPageSelected(position: Int) {
                    // While a preselected "current_index" above 0 is still present, the first
                    // selection removes it and leaves srTag alone. Later selections mark the
                    // source as a tab switch.
                    if (arguments != null && arguments!!.getInt("current_index", 0) > 0) {
                        arguments?.remove("current_index")
                    } else {
                        srTag = "sr2photoTab"
                    }
                    val type = subPhotoTypes[position]
                    currentTypeValue = type.value
                    updateTitle(type)
                    trackPhotoTab(position, false)
                    selectedTabPosition = position

                    // FragmentPagerAdapter tags its fragments "android:switcher:<pager
                    // id>:<position>", so this finds the page the pager attached.
                    val fragment = childFragmentManager.findFragmentByTag("android:switcher:${R.id.pager}:$position")
                    // The newly shown page is allowed to start loading now.
                    if (fragment is NotLoadingUntilAllowedFragment) {
                        fragment.allowLoad()
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })

            // A value missing from the list, e.g. 9 when there are no popular dishes, gives index
            // 0.
            val index = indexOfType(currentTypeValue)
            selectedTabPosition = index
            if (index == 0) {
                trackPhotoTab(0, false)
            }

            // Moving to a tab other than the current one fires onPageSelected above.
            pager.currentItem = index
        }
        poiModel = parcelable
    }

    /**
     * Returns the position of the first tab whose value matches, or 0 when none does. Value 1 in
     * the list above gives 2.
     */
    fun indexOfType(value: Int): Int {
        return subPhotoTypes.find { it.value == value }?.let {
            subPhotoTypes.indexOf(it)
        } ?: 0
    }

    /**
     * Reports one tab view. It reads the page number from the tab's fragment, sets the tracker's
     * screen name, then sends a screen hit and an event labelled with POI, city, source and page.
     * isLoadMore reports the next page, so a fragment on page 2 is logged as page 3.
     */
    fun trackPhotoTab(position: Int, isLoadMore: Boolean) {
        poiModel?.let { poi: PoiModel ->
            if (StringUtils.isEmpty(srTag)) {
                srTag = "sr2" //Default Sr Tag
            }

            // Goes through the adapter's cache, so the tab's fragment is created here if it does
            // not exist yet.
            val fragment = pagerAdapter?.getItem(position)
            var currentPage = 1
            var subCategory = ""
            when (fragment) {
                is Sr2MenuFragment -> {
                    currentPage = fragment.IconCompatParcelizer()
                }
                is Sr2SubPhotoFragment -> {
                    currentPage = fragment.getPageCount()
                    // The photo kind is appended straight after the page number, with no
                    // separator.
                    subCategory = fragment.getPhotoTypeParam() ?: ""
                }
                else -> {}
            }

            if (isLoadMore) {
                ++currentPage
            }

            val type = subPhotoTypes[position]
            val context: Context? = this.activity
            when (type) {
                SubPhotoType.SUB_ALL -> {

                    // A non-blank "GASN" argument is used once as the screen name and then
                    // removed. Later calls build the name from selectedTabPosition instead.
                    arguments?.getString("GASN")?.takeIf { it.isNotBlank() }?.let {
                        AnalyticsTracker.getInstance().screenName = it
                        arguments?.remove("GASN")
                    } ?: run {
                        AnalyticsTracker.getInstance().screenName = buildGaScreenName(selectedTabPosition, poi.poiId)
                    }

                    AnalyticsTracker.getInstance().trackScreen(this.activity, GAScreenNameEnum.SR2PhotoShopId.gaTagName + poi.poiId)

                    // For POI 123 in city 2 from the default source on page 1, the label is
                    // "POIID:123; CityID:2;Sr:sr2;Page No.:1". The city falls back to mRegionID
                    // when poiModel gives none.
                    AnalyticsTracker.getInstance().trackEvent(
                        context,
                        GAActionGroupEnum.SR2related.gaTagName,
                        GAActionNameEnum.POIGETPHOTOS.gaTagName,
                        "POIID:" + poi.poiId + "; CityID:" + (poiModel?.regionId ?: mRegionID) + ";Sr:" + srTag + ";Page No.:" + currentPage + subCategory
                    )
                }

                SubPhotoType.SUB_OFFICIAL -> {

                    arguments?.getString("GASN")?.takeIf { it.isNotBlank() }?.let {
                        AnalyticsTracker.getInstance().screenName = it
                        arguments?.remove("GASN")
                    } ?: run {
                        AnalyticsTracker.getInstance().screenName = buildGaScreenName(selectedTabPosition, poi.poiId)
                    }

                    // Official, video, food, decor and others share the photo screen prefix and
                    // put a kind segment before the POI id.
                    AnalyticsTracker.getInstance().trackScreen(this.activity, GAScreenNameEnum.SR2PhotoShopId.gaTagName + "official." + poi.poiId)

                    AnalyticsTracker.getInstance().trackEvent(
                        context,
                        GAActionGroupEnum.SR2related.gaTagName,
                        GAActionNameEnum.POIGETPHOTOS.gaTagName + ".official",
                        "POIID:" + poi.poiId + "; CityID:" + (poiModel?.regionId ?: mRegionID) + ";Sr:" + srTag + ";Page No.:" + currentPage + subCategory
                    )
                }

                SubPhotoType.SUB_VIDEO -> {

                    arguments?.getString("GASN")?.takeIf { it.isNotBlank() }?.let {
                        AnalyticsTracker.getInstance().screenName = it
                        arguments?.remove("GASN")
                    } ?: run {
                        AnalyticsTracker.getInstance().screenName = buildGaScreenName(selectedTabPosition, poi.poiId)
                    }

                    AnalyticsTracker.getInstance().trackScreen(this.activity, GAScreenNameEnum.SR2PhotoShopId.gaTagName + "video." + poi.poiId)

                    AnalyticsTracker.getInstance().trackEvent(
                        context,
                        GAActionGroupEnum.SR2related.gaTagName,
                        GAActionNameEnum.POIGETPHOTOS.gaTagName + ".video",
                        "POIID:" + poi.poiId + "; CityID:" + (poiModel?.regionId ?: mRegionID) + ";Sr:" + srTag + ";Page No.:" + currentPage + subCategory
                    )
                }

                SubPhotoType.SUB_POPULAR -> {

                    arguments?.getString("GASN")?.takeIf { it.isNotBlank() }?.let {
                        AnalyticsTracker.getInstance().screenName = it
                        arguments?.remove("GASN")
                    } ?: run {
                        AnalyticsTracker.getInstance().screenName = buildGaScreenName(selectedTabPosition, poi.poiId)
                    }

                    // Popular dishes and menu use their own screen prefixes and event names
                    // instead of the photo ones.
                    AnalyticsTracker.getInstance().trackScreen(this.activity, GAScreenNameEnum.SR2PopularDishListShopId.gaTagName + poi.poiId)

                    AnalyticsTracker.getInstance().trackEvent(
                        context,
                        GAActionGroupEnum.SR2related.gaTagName,
                        GAActionNameEnum.POIPOPULARDISH.gaTagName,
                        "POIID:" + poi.poiId + "; CityID:" + (poiModel?.regionId ?: mRegionID) + ";Sr:" + srTag + ";Page No.:" + currentPage + subCategory
                    )
                }

                SubPhotoType.SUB_FOOD -> {

                    arguments?.getString("GASN")?.takeIf { it.isNotBlank() }?.let {
                        AnalyticsTracker.getInstance().screenName = it
                        arguments?.remove("GASN")
                    } ?: run {
                        AnalyticsTracker.getInstance().screenName = buildGaScreenName(selectedTabPosition, poi.poiId)
                    }

                    AnalyticsTracker.getInstance().trackScreen(this.activity, GAScreenNameEnum.SR2PhotoShopId.gaTagName + "food." + poi.poiId)

                    AnalyticsTracker.getInstance().trackEvent(
                        context,
                        GAActionGroupEnum.SR2related.gaTagName,
                        GAActionNameEnum.POIGETPHOTOS.gaTagName + ".food",
                        "POIID:" + poi.poiId + "; CityID:" + (poiModel?.regionId ?: mRegionID) + ";Sr:" + srTag + ";Page No.:" + currentPage + subCategory
                    )
                }

                SubPhotoType.SUB_DECOR -> {

                    arguments?.getString("GASN")?.takeIf { it.isNotBlank() }?.let {
                        AnalyticsTracker.getInstance().screenName = it
                        arguments?.remove("GASN")
                    } ?: run {
                        AnalyticsTracker.getInstance().screenName = buildGaScreenName(selectedTabPosition, poi.poiId)
                    }

                    AnalyticsTracker.getInstance().trackScreen(this.activity, GAScreenNameEnum.SR2PhotoShopId.gaTagName + "decor." + poi.poiId)

                    AnalyticsTracker.getInstance().trackEvent(
                        context,
                        GAActionGroupEnum.SR2related.gaTagName,
                        GAActionNameEnum.POIGETPHOTOS.gaTagName + ".decor",
                        "POIID:" + poi.poiId + "; CityID:" + (poiModel?.regionId ?: mRegionID) + ";Sr:" + srTag + ";Page No.:" + currentPage + subCategory
                    )
                }

                SubPhotoType.SUB_MENU -> {

                    arguments?.getString("GASN")?.takeIf { it.isNotBlank() }?.let {
                        AnalyticsTracker.getInstance().screenName = it
                        arguments?.remove("GASN")
                    } ?: run {
                        AnalyticsTracker.getInstance().screenName = buildGaScreenName(selectedTabPosition, poi.poiId)
                    }

                    AnalyticsTracker.getInstance().trackScreen(this.activity, GAScreenNameEnum.SR2MenuShopId.gaTagName + poi.poiId)

                    AnalyticsTracker.getInstance().trackEvent(
                        context,
                        GAActionGroupEnum.SR2related.gaTagName,
                        GAActionNameEnum.POIGETMENU.gaTagName,
                        "POIID:" + poi.poiId + "; CityID:" + (poiModel?.regionId ?: mRegionID) + ";Sr:" + srTag + ";Page No.:" + currentPage + subCategory
                    )
                }

                SubPhotoType.SUB_OTHERS -> {

                    arguments?.getString("GASN")?.takeIf { it.isNotBlank() }?.let {
                        AnalyticsTracker.getInstance().screenName = it
                        arguments?.remove("GASN")
                    } ?: run {
                        AnalyticsTracker.getInstance().screenName = buildGaScreenName(selectedTabPosition, poi.poiId)
                    }

                    AnalyticsTracker.getInstance().trackScreen(this.activity, GAScreenNameEnum.SR2PhotoShopId.gaTagName + "others." + poi.poiId)
                    AnalyticsTracker.getInstance().trackEvent(
                        context,
                        GAActionGroupEnum.SR2related.gaTagName,
                        GAActionNameEnum.POIGETPHOTOS.gaTagName + ".others",
                        "POIID:" + poi.poiId + "; CityID:" + (poiModel?.regionId ?: mRegionID) + ";Sr:" + srTag + ";Page No.:" + currentPage + subCategory
                    )

                }
            }
        }

    }

    /**
     * Maps a position in subPhotoTypes to that tab's screen name. For video it uses the
     * SR2MediaOther prefix, which differs from the screen that trackPhotoTab sends.
     */
    private fun buildGaScreenName(position: Int, poiId: Int): String {
        return when (subPhotoTypes[position]) {
            SubPhotoType.SUB_ALL -> GAScreenNameEnum.SR2PhotoShopId.gaTagName + poiId
            SubPhotoType.SUB_OFFICIAL -> GAScreenNameEnum.SR2PhotoShopId.gaTagName + "official." + poiId
            SubPhotoType.SUB_VIDEO -> GAScreenNameEnum.SR2MediaOther.gaTagName + poiId
            SubPhotoType.SUB_POPULAR -> GAScreenNameEnum.SR2PopularDishListShopId.gaTagName + poiId
            SubPhotoType.SUB_FOOD -> GAScreenNameEnum.SR2PhotoShopId.gaTagName + "food." + poiId
            SubPhotoType.SUB_DECOR -> GAScreenNameEnum.SR2PhotoShopId.gaTagName + "decor." + poiId
            SubPhotoType.SUB_MENU -> GAScreenNameEnum.SR2MenuShopId.gaTagName + poiId
            SubPhotoType.SUB_OTHERS -> GAScreenNameEnum.SR2PhotoShopId.gaTagName + "others." + poiId
        }
    }

    /**
     * Tracks the tab that is current by value every time the fragment resumes, not only when it is
     * first shown.
     */
    override fun onResume() {
        super.onResume()
        val index = indexOfType(currentTypeValue)
        trackPhotoTab(index, false)
    }

    /**
     * Empty because each tab's fragment loads its own data once allowed.
     */
    override fun loadData() {}

    /**
     * Creates tab fragments on demand and keeps them by position, so the host fragment can look
     * them up without making duplicates.
     */
    inner class Sr2PhotoPagerAdapter(fm: FragmentManager, tagsType: List<SubPhotoType>, private val poiId: Int) : FragmentPagerAdapter(fm) {
        private val types: List<SubPhotoType> = tagsType
        val fragments = SparseArray<Fragment>()
        override fun getPageTitle(position: Int): CharSequence? {
            return getPageLabel(position)
        }

        override fun getItem(position: Int): Fragment {
            // Each fragment is built once. Later calls, including lookups from trackPhotoTab and
            // updateTitle, return the cached one.
            if (fragments.get(position) == null) {
                val regionPrefix = RegionManager.getInstance(
                    NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication
                ).getRegionPrefix(mRegionID)
                fragments.put(position, when (types[position]) {
                    SubPhotoType.SUB_POPULAR -> {
                        PopularDishFragment().apply {
                            // Each child gets a copy of this fragment's arguments, with "GASN" set
                            // to the region prefix plus that tab's screen name.
                            arguments = Bundle(this@Sr2PhotoFragment.arguments)
                            arguments?.putString("GASN", regionPrefix + buildGaScreenName(position, poiId))
                        }
                    }
                    SubPhotoType.SUB_MENU -> {
                        Sr2MenuFragment().apply {
                            arguments = Bundle(this@Sr2PhotoFragment.arguments)
                            arguments?.putString("GASN", regionPrefix + buildGaScreenName(position, poiId))
                        }
                    }
                    else -> Sr2SubPhotoFragment().apply {
                        arguments = Bundle(this@Sr2PhotoFragment.arguments)
                        // The generic photo list is told which kind of photos it shows.
                        setPhotoType(types[position])
                        arguments?.putString("GASN", regionPrefix + buildGaScreenName(position, poiId))
                    }
                })
            }
            val fragment = fragments.get(position)
            // On creation, only the fragment for the tab currently selected by value may start
            // loading. The others wait for onPageSelected.
            if (indexOfType(currentTypeValue) == position && fragment is NotLoadingUntilAllowedFragment) {
                fragment.allowLoad()
            }
            return fragment
        }

        override fun getCount(): Int {
            return types.size
        }

        /**
         * Returns the tab title from string resources, chosen by the tab kind at this position.
         */
        fun getPageLabel(position: Int): String {
            return when (types[position]) {
                SubPhotoType.SUB_POPULAR -> getString(R.string.index_personalize_popular)
                SubPhotoType.SUB_MENU -> getString(R.string.restaurant_photo_menu)
                SubPhotoType.SUB_ALL -> getString(R.string.my_photo_all)
                SubPhotoType.SUB_OFFICIAL -> getString(R.string.restaurant_photo_official)
                SubPhotoType.SUB_VIDEO -> getString(R.string.restaurant_photo_video)
                SubPhotoType.SUB_FOOD -> getString(R.string.restaurant_photo_food)
                SubPhotoType.SUB_DECOR -> getString(R.string.restaurant_photo_decor)
                SubPhotoType.SUB_OTHERS -> getString(R.string.restaurant_photo_others)
            }
        }
    }

    /**
     * Sets the host activity's title to the total item count of the given tab. Inside a
     * Scan2OrderActivity the title is cleared instead.
     */
    fun updateTitle(type: SubPhotoType) {
        val isScan2OrderActivity = activity is Scan2OrderActivity
        if (isScan2OrderActivity) {
            activity?.title = null
        } else {
            // Only the current tab may change the title. onPageSelected sets currentTypeValue just
            // before calling this, so a selected tab always passes.
            if (currentTypeValue == type.value) {
                val fragment = pagerAdapter?.getItem(subPhotoTypes.indexOf(type))
                val count = when (fragment) {
                    is Sr2MenuFragment -> Sr2MenuFragment.getTotalCount(fragment)
                    is Sr2SubPhotoFragment -> fragment.getTotalCount()
                    else -> 0
                }

                // The count is formatted for the app's current locale, e.g. 1234 becomes 1,234 in
                // an English locale. With no count, the popular dish header is shown instead.
                if (count > 0) {
                    activity?.title = getString(R.string.sr2_photo_listing_header,
                            NumberFormat.getInstance((NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).getCurrentLocale()).format(count))
                } else {
                    activity?.title = getString(R.string.sr2_photo_listing_popular_dish_header)
                }
            }
        }
    }
}
