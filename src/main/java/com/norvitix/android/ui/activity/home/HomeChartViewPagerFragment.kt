/*
 * Shows a set of charts as swipeable pages with matching tabs, all fed by a fragment-scoped view
 * model. onCreateView attaches observers to the view model's chart list, loading flag and empty
 * flag through observe, which records each pair so onDestroyView can remove them. When the chart
 * list changes, charts with items go to setChartList, which replaces the pager adapter and
 * reattaches the tabs, and a posted step then selects the first type-6 chart. A page-change
 * callback registered in initView sends analytics on each selection and shifts neighbouring pages
 * sideways. loadData only asks the view model to load, and results come back through the
 * observers.
 */
package com.norvitix.android.ui.activity.home

import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.get
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.ChartModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.home.viewmodel.HomeChartViewPagerFragmentViewModel
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import unnamed.ChartFilterType
import unnamed.FragmentHomeChartViewpagerBinding
import unnamed.AnalyticsTracker
/**
 * Home chart container: a TabLayout plus a ViewPager2 hosting one
 * [HomeChartSubFragment] per non-empty chart.
 */
class HomeChartViewPagerFragment : NorviTixSuperFragment() {

    /**
     * Set only in onCreateView; every other use goes through safe calls, so those steps do nothing
     * while it is null.
     */
    private var binding: FragmentHomeChartViewpagerBinding? = null
    /**
     * Kept so onDestroy can unregister the same instance that setupPageCallback registered.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Each observable and its callback are stored together so onDestroyView can detach exactly
     * what observe attached.
     */
    private val viewModelCallbacks = mutableListOf<Pair<Observable, Observable.OnPropertyChangedCallback>>()
    /**
     * Holds the current mediator so the next setChartList can detach it before binding a new
     * adapter.
     */
    private var tabMediator: TabLayoutMediator? = null
    /**
     * One shared instance, so setChartList can remove it before adding it and the tab layout never
     * holds it twice.
     */
    private val tabTypefaceListener = TabTypefaceListener()

    override fun getRootViewLayoutId(): Int = R.layout.fragment_home_chart_viewpager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val b = FragmentHomeChartViewpagerBinding.inflate(inflater, container, false)
        b.setLifecycleOwner(viewLifecycleOwner)
        // The view model is scoped to the fragment and outlives the view, which is why the
        // callbacks capturing this binding are removed in onDestroyView.
        val viewModel = ViewModelProvider(this)[HomeChartViewPagerFragmentViewModel::class.java]

        // Rebuild the pages from the charts that have items whenever the list changes.
        observe(viewModel.chartList, object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if (isActive) {
                    // Any value other than an ArrayList inside an ObservableField ends the
                    // callback with no change. Non-ChartModel elements are dropped, then charts
                    // with null or empty items. For example, [A with 3 items, B empty, C null]
                    // becomes [A].
                    val responseEvent = (sender as? ObservableField<*>)?.get() as? ArrayList<*> ?: return
                    val list = responseEvent.filterIsInstance<ChartModel>()
                        .filter { !it.items.isNullOrEmpty() }
                    setChartList(list)
                    // Deferred to the view's message queue so the pager is moved only after this
                    // callback has set the new adapter. isActive is checked again when it runs.
                    b.root.post { scrollToFirstRestaurants(b, list) }
                }
            }
        })
        observe(viewModel.loading, object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if (isActive) {
                    (sender as? ObservableBoolean)?.get()?.let { showLoadingView(if (it) View.VISIBLE else View.GONE) }
                }
            }
        })
        // Notify the parent once the charts have been downloaded.
        observe(viewModel.empty, object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Only a change to true reports to the parent, passing the chart section's index
                // and false. A change to false does nothing.
                if (isActive && (sender as? ObservableBoolean)?.get() == true) {
                    broadCastToParentView(
                        HomeAdapter.IndexSectionTypeEnum.RestaurantsChart.ordinal,
                        false
                    )
                }
            }
        })

        b.viewModel = viewModel
        // Must be stored before initView, because the page callback reads the pager's internal
        // RecyclerView through binding when it is created.
        binding = b
        rootView = b.root
        initView()
        return b.root
    }

    /**
     * Selects the first chart of type 6, or the first page if there is none.
     */
    private fun scrollToFirstRestaurants(b: FragmentHomeChartViewpagerBinding, list: List<ChartModel>) {
        if (!isActive) return
        // indexOfFirst returns -1 when no chart matches, which falls back to page 0. For example,
        // types [0, 3, 6, 6] select page 2.
        val restaurantsIndex = list.indexOfFirst { it.type == 6 }
        b.pager.setCurrentItem(if (restaurantsIndex >= 0) restaurantsIndex else 0)
    }

    override fun initView() {
        setupPageCallback()
    }

    /**
     * Registers a page callback that tracks page changes and shifts the
     * neighbouring pages so the next card peeks in from the right.
     */
    private fun setupPageCallback() {
        // A 306dp card is converted to pixels. At density 2.0 that is 612px, so on a 1080px-wide
        // screen pageOffset is 468px.
        val cardWidth: Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            306f,
            resources.displayMetrics
        )
        val screenWidth: Float = resources.displayMetrics.widthPixels.toFloat()
        val pageOffset = screenWidth - cardWidth
        val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            private var lastPosition: Int = 0
            // The pager's first child is its internal RecyclerView. This cast runs once, when the
            // callback object is built.
            private val recyclerView = binding?.pager?.get(0) as RecyclerView

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Called before lastPosition is updated, so analytics sees the previous page. The
                // first selection is compared against page 0.
                trackChartPreview(lastPosition, position)
                lastPosition = position
                // With no adapter this gives (-1) - 1 = -2, so no position matches and
                // animateForward runs.
                val lastIndex = (binding?.pager?.adapter?.itemCount ?: -1) - 1
                if (position == lastIndex) {
                    animateLast(position)
                } else {
                    animateForward(position)
                }
            }

            private fun animateForward(position: Int) {
                // Pulls the next page left by pageOffset so it peeks in, and puts the current page
                // back at 0.
                val objectAnimator = ObjectAnimator.ofFloat(
                    recyclerView.getChildAt(position + 1),
                    "translationX",
                    -pageOffset
                )
                val objectAnimator2 = ObjectAnimator.ofFloat(
                    recyclerView.getChildAt(position),
                    "translationX",
                    0f
                )
                objectAnimator.start()
                objectAnimator2.start()
            }

            private fun animateLast(position: Int) {
                val margin: Float = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    resources.displayMetrics
                )
                val dm = resources.displayMetrics
                val widthPixels: Float = dm.widthPixels.toFloat()
                val lastCardWidth: Float = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f + 300f,
                    resources.displayMetrics
                )
                // With pageOffset 468 and a 16dp margin of 32px at density 2.0, the previous page
                // moves right to 936 - 16 = 920px.
                val previousTranslation: Float = pageOffset * 2 - margin / 2
                val objectAnimator = ObjectAnimator.ofFloat(
                    recyclerView.getChildAt(position - 1),
                    "translationX",
                    previousTranslation
                )
                val lastChild = recyclerView.getChildAt(position)
                // The last page is shifted so its right edge meets the screen edge. At density 2.0
                // on a 1080px screen, 1080 - 632 = 448px.
                val objectAnimator2 = ObjectAnimator.ofFloat(
                    lastChild,
                    "translationX",
                    widthPixels - lastCardWidth
                )
                objectAnimator.start()
                objectAnimator2.start()
            }
        }
        pageChangeCallback = onPageChangeCallback
        binding?.pager?.registerOnPageChangeCallback(onPageChangeCallback)
    }

    /**
     * Sends the screen view of the newly selected chart and a preview event
     * labelled with the previously shown chart's screen name.
     */
    private fun trackChartPreview(lastPosition: Int, currentPosition: Int) {
        // Only the previous screen name gets the region prefix. The current screen is tracked by
        // its bare tag, and the prefixed previous name goes into the event.
        val lastScreenName = "${gaPrefix()}${screenFor(chartTypeAt(lastPosition)).gaTagName}"
        val currentScreenName = screenFor(chartTypeAt(currentPosition))
        val currentActionName = actionFor(chartTypeAt(currentPosition))
        AnalyticsTracker.getInstance().trackScreen(context, currentScreenName.gaTagName)
        AnalyticsTracker.getInstance().trackEvent(
            context,
            GAActionGroupEnum.SpecialListingRelated.gaTagName,
            currentActionName.gaTagName,
            "CityId:$mRegionID",
            lastScreenName
        )
    }

    /** Region-specific prefix for GA screen names. */
    private fun gaPrefix(): String {
        val oApp = NorviTixApplication.getInstance(
            arrayOf(),
            -2146534999,
            2146535001,
            System.currentTimeMillis().toInt()
        ) as NorviTixApplication
        // The prefix is looked up on every call using the current mRegionID.
        return RegionManager.getInstance(oApp).getRegionPrefix(mRegionID)
    }

    /**
     * Reads the view model's list, skipping charts without items as the pager does. A missing
     * list or an out-of-range position gives type 0, which screenFor treats as popular.
     */
    private fun chartTypeAt(position: Int): Int =
        binding?.viewModel?.chartList?.get()?.filter { !it.items.isNullOrEmpty() }?.getOrNull(position)?.type ?: 0

    /**
     * Only types 6, 0 and 3 have their own screen, so any other type is reported as dessert; type
     * 5, for example, gives CHARTPREVIEWDESSERT.
     */
    private fun screenFor(chartType: Int): GAScreenNameEnum = when (chartType) {
        6 -> GAScreenNameEnum.CHARTPREVIEWBOOKMARK
        0 -> GAScreenNameEnum.CHARTPREVIEWPOPULAR
        3 -> GAScreenNameEnum.CHARTPREVIEWRATING
        else -> GAScreenNameEnum.CHARTPREVIEWDESSERT
    }

    /**
     * Uses the same type mapping as screenFor, so each event's action matches its screen.
     */
    private fun actionFor(chartType: Int): GAActionNameEnum = when (chartType) {
        6 -> GAActionNameEnum.CHARTBOOKMARKPREVIEW
        0 -> GAActionNameEnum.CHARTPOPULARPREVIEW
        3 -> GAActionNameEnum.CHARTRATINGPREVIEW
        else -> GAActionNameEnum.CHARTDESSERTPREVIEW
    }

    /**
     * Binds the charts to the pager and attaches the tabs, titled by chart type.
     */
    fun setChartList(chartList: List<ChartModel>) {
        val pager = binding?.pager
        // Detaching first stops the old mediator from rebuilding tabs from the adapter that is
        // about to be replaced.
        tabMediator?.detach()
        // ViewPager2 rejects an offscreen page limit of 0
        if (chartList.isNotEmpty()) {
            // Setting the limit to the chart count keeps every page created and laid out. With 4
            // charts the limit is 4, so the page callback can find neighbouring children.
            pager?.offscreenPageLimit = chartList.size
        }
        // A new adapter is set on every call, so its pages are created again through
        // createFragment.
        pager?.adapter = ChartPagerAdapter(chartList)
        val tabLayout = binding?.tabLayout
        if (tabLayout != null && pager != null) {
            // Tab titles are read from the same list the adapter was given, so tab i always names
            // page i.
            TabLayoutMediator(tabLayout, pager) { tab, position ->
                tab.setText(chartTitle(chartList[position].type))
            }.also {
                // Removing before adding stops repeated setChartList calls from stacking the
                // listener.
                tabLayout.removeOnTabSelectedListener(tabTypefaceListener)
                tabLayout.addOnTabSelectedListener(tabTypefaceListener)
                tabMediator = it
                it.attach()
            }
        }
    }

    private fun chartTitle(chartType: Int): String =
        getString(ChartFilterType.fromType(chartType).labelRes)

    override fun loadData() {
        // Nothing is returned here. The new list, loading state and empty state arrive through the
        // observers set up in onCreateView.
        binding?.viewModel?.loadChart()
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding is never cleared in this class, so the pager can still be reached here after the
        // view is destroyed.
        pageChangeCallback?.let { binding?.pager?.unregisterOnPageChangeCallback(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching each callback stops the longer-lived view model from calling into a binding
        // whose view is gone.
        viewModelCallbacks.forEach { (o, cb) -> o.removeOnPropertyChangedCallback(cb) }
        viewModelCallbacks.clear()
    }

    /**
     * Every view-model observer must be added through here, or onDestroyView will not remove it.
     */
    private fun observe(o: Observable, cb: Observable.OnPropertyChangedCallback) {
        o.addOnPropertyChangedCallback(cb)
        viewModelCallbacks.add(o to cb)
    }

    /**
     * An inner class, so createFragment can use the fragment's gaPrefix and screenFor.
     */
    private inner class ChartPagerAdapter(
        private val chartList: List<ChartModel>,
    ) : FragmentStateAdapter(this@HomeChartViewPagerFragment) {

        override fun getItemCount(): Int = chartList.size

        override fun createFragment(position: Int): Fragment {
            // Each page gets its own region-prefixed screen name, built from its chart type in the
            // same way as the previous screen name in trackChartPreview.
            val screenName =
                "${gaPrefix()}${screenFor(chartList[position].type).gaTagName}"
            return HomeChartSubFragment.Companion.newInstance(chartList[position], screenName)
        }
    }

    /** Shows the selected tab's text in bold. */
    private class TabTypefaceListener : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab) {
            setTabTypeface(tab, Typeface.DEFAULT_BOLD)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            setTabTypeface(tab, Typeface.DEFAULT)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            // Nothing to do
        }

        private fun setTabTypeface(tab: TabLayout.Tab, typeface: Typeface) {
            // The tab's own view is treated as a ViewGroup, and each direct TextView child gets
            // the typeface. Other children are left as they are.
            val tabLayout = tab.view as ViewGroup
            for (i in 0 until tabLayout.childCount) {
                val tabTextView = tabLayout.getChildAt(i)
                if (tabTextView is TextView) {
                    tabTextView.setTypeface(typeface)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_CHART_LIMIT = 8
    }
}
