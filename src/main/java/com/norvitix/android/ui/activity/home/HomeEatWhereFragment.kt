/*
 * Embeds an eat-where explore list in the home screen and sends its taps on to the bottom-bar
 * explore tab. onCreateView inflates the binding and sets rootView, then initView wires the filter
 * tabs and explore button and places a HomeExploreEatWhereFragment in eatwhere_container. That
 * child gets this fragment's arguments, mRegionID and the best known location. The explore button
 * logs an analytics event and then clicks the activity's bottom_bar_explore_tab. Each filter tab
 * first clicks eatwhere_header and then clicks the same tab carrying a post_click_type code.
 */
package com.norvitix.android.ui.activity.home

import unnamed.GoogleGpsManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.ui.activity.home.chart.eatwhere.fragment.HomeExploreEatWhereFragment
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import unnamed.HomeEatWhereBinding
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AnalyticsTracker
@AndroidEntryPoint
class HomeEatWhereFragment :  Hilt_HomeEatWhereFragment() {

    /**
     * Set in onCreateView. initView and every click handler read it, so none of them may run
     * before the view exists.
     */
    private lateinit var binding: HomeEatWhereBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeEatWhereBinding.inflate(inflater, container, false)
        // Ties binding updates to the view's lifecycle, not the fragment's, so they stop when the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // Assigned before initView so that rootView already holds the inflated view while the
        // child fragment is set up.
        rootView = binding.root
        initView()
        return binding.root
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_home_eatwhere
    }

    override fun initView() {
        initFilterTabs()
        binding.exploreButton.setOnClickListener {
            onExploreTabClick(it)
        }
        val application = NorviTixApplication.getInstance(
            arrayOf<Any?>(),
            -2146534999,
            2146535001,
            System.currentTimeMillis().toInt()
        ) as NorviTixApplication
        // Null when no location is known. Otherwise it is "latitude,longitude" as text, for
        // example 1.3 and 103.8 give "1.3,103.8".
        val latLng = GoogleGpsManager.getInstance(application).getBestLocation()?.let {
            "${it.latitude},${it.longitude}"
        }
        // replace keeps one child in the container even when initView runs again on a recreated
        // view. commitAllowingStateLoss still commits after state is saved, but the change can
        // then be lost on restore.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.eatwhere_container,
                HomeExploreEatWhereFragment.newInstance(
                    this.arguments,
                    false,
                    true,
                    false,
                    mRegionID,
                    true,
                    latLng,
                    "index"
                ),
                "Index_HomeExploreEatWhereFragment"
            )
            .commitAllowingStateLoss()
    }

    override fun loadData() {
    }

    private fun onExploreTabClick(view: View) {
        // The event label joins the region prefix, the Explore screen tag and the digit 1 as text.
        val src = RegionManager.getInstance(view.context).getRegionPrefix(this.mRegionID)
        AnalyticsTracker.getInstance().trackEvent(
            NorviTixApplication.getInstance(
                arrayOf<Any?>(),
                -2146534999,
                2146535001,
                System.currentTimeMillis().toInt()
            ) as NorviTixApplication,
            GAActionGroupEnum.ExploreRelated.gaTagName,
            GAActionNameEnum.EXPLORE.gaTagName,
            "CityId:$mRegionID; Sr:IndexEatWhere",
            src + GAScreenNameEnum.Explore.gaTagName + 1
        )
        // tag_ignore_ga is set before performClick so the tab's own click handler can see it.
        // Nothing happens if the activity or the view is missing.
        activity?.findViewById<View>(R.id.bottom_bar_explore_tab)?.run {
            setTag(R.id.tag_ignore_ga, true)
            performClick()
        }
    }

    /**
     * Each tab passes its own fixed code string to clickHeaderThenExplore, and the code is used
     * exactly as written.
     */
    private fun initFilterTabs() {
        binding.nearbyIcon.setImageResource(R.drawable.explore_icon_filter_nearby)
        binding.nearbyIcon.setOnClickListener {
            onNearbyTabClick(it)
        }
        binding.categoryTab.setOnClickListener {
            onCategoryTabClick(it)
        }
        binding.priceTab.setOnClickListener {
            onPriceTabClick(it)
        }
        binding.ratingTab.setOnClickListener {
            onRatingTabClick(it)
        }
        binding.popularTab.setOnClickListener {
            onPopularTabClick(it)
        }
    }

    private fun onNearbyTabClick(view: View) {
        clickHeaderThenExplore("0_0")
    }

    private fun onCategoryTabClick(view: View) {
        clickHeaderThenExplore("109_109")
    }

    private fun onPriceTabClick(view: View) {
        clickHeaderThenExplore("85_85")
    }

    private fun onRatingTabClick(view: View) {
        clickHeaderThenExplore("110_110")
    }

    private fun onPopularTabClick(view: View) {
        clickHeaderThenExplore("25_25")
    }

    /**
     * The order is the header click, then both tags, then the tab click, so the tags are already
     * in place when the tab's listener runs. callOnClick only calls the header's listener, while
     * performClick also plays the click sound and sends accessibility events.
     */
    private fun clickHeaderThenExplore(postClickType: String) {
        activity?.findViewById<View>(R.id.eatwhere_header)?.callOnClick()
        activity?.findViewById<View>(R.id.bottom_bar_explore_tab)?.run {
            setTag(R.id.tag_ignore_ga, true)
            setTag(R.id.post_click_type, postClickType)
            performClick()
        }
    }
}
