/*
 * Shows one chart's items in a list and handles its "more" link, which either switches to the
 * explore tab or opens HomeExploreActivity. newInstance stores the ChartModel and an optional
 * section name in arguments. loadData fills a MultiTypeAdapter from the chart's items, and
 * initView wires the click handler. onCreateView inflates the data binding and then calls initView
 * itself, so the binding exists before the listener is attached.
 */
package com.norvitix.android.ui.activity.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.FacebookSdk
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.ChartModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.home.chart.rank.HomeExploreActivity
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import java.io.Serializable
import unnamed.ChartSortKeys
import unnamed.AnalyticsTracker
import unnamed.HomeChartItemAdapter
import unnamed.HomeChartSubBinding
import unnamed.MultiTypeAdapter

/**
 * A simple [Fragment] subclass.
 * Use the [HomeChartSubFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class HomeChartSubFragment : NorviTixSuperFragment() {
    private var binding: HomeChartSubBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = HomeChartSubBinding.inflate(inflater, container, false)
        // Giving the binding the view's lifecycle owner ties LiveData observation in the layout to
        // the view's lifetime rather than to the fragment's.
        binding?.lifecycleOwner = viewLifecycleOwner
        rootView = binding?.root
        initView()
        return binding?.root
    }

    private fun logChartPreview(chartType: Int?) {
        // Chart type codes map to analytics actions: 0 is popular, 3 is rating and 6 is
        // bookmarked. Any other value, including null, logs the dessert action; e.g. type 9 logs
        // CHARTDESSERTTGETLIST.
        val gaAction = when (chartType) {
            0 -> {
                GAActionNameEnum.CHARTPOPULARGETLIST
            }
            3 -> {
                GAActionNameEnum.CHARTRATINGGETLIST
            }
            6 -> {
                GAActionNameEnum.CHARTBOOKMARKEDGETLIST
            }
            else -> {
                GAActionNameEnum.CHARTDESSERTTGETLIST
            }
        }
        AnalyticsTracker.getInstance().trackEvent(context, GAActionGroupEnum.SpecialListingRelated.gaTagName, gaAction.gaTagName, "CityId:" + mRegionID + "; " + "sn:HK.Chart.Preview")
    }

    override fun initView() {
        val data: ChartModel? = arguments?.getParcelable("chartModel")
        binding?.moreText?.setOnClickListener { view ->
            val model = RegionManager.getInstance(FacebookSdk.getApplicationContext()).getCountryModel(mRegionID)
            val exploreEnabled = model?.featureConfigs?.isExploreEnabled?.enable
            // Explore counts as enabled only when the country model, its featureConfigs and the
            // flag are all non-null and the flag is true. A missing region config therefore leads
            // to opening HomeExploreActivity.
            val isFeatureEnabled = model != null && model.featureConfigs != null && exploreEnabled != null && exploreEnabled
            // log chart click
            logChartPreview(data?.type)
            // Logging runs before either branch, so it happens even when the explore tab view is
            // not found.
            if (isFeatureEnabled) {
                val activityContext = activity
                val bottomBarExploreTabView = activityContext?.findViewById<View>(R.id.bottom_bar_explore_tab)
                // These tags carry the chart type and the flags to whatever handles the tab click,
                // so they must be set before performClick below. If the activity has no such tab
                // view, every tag call and the click are skipped by the safe calls.
                bottomBarExploreTabView?.setTag(R.id.explore_flow_entry_type_key, data?.type)
                bottomBarExploreTabView?.setTag(R.id.tag_ignore_explore_ga, true)
                bottomBarExploreTabView?.setTag(R.id.tag_ignore_ga, true)
                bottomBarExploreTabView?.setTag(R.id.force_show_ad, true)
                bottomBarExploreTabView?.setTag(R.id.tag_is_from_more, true)
                // A null chart type is sent as the section key for type 0.
                val trackingGASectionKey = ChartSortKeys().keyFor(data?.type ?: 0)
                bottomBarExploreTabView?.setTag(R.id.chart_section, trackingGASectionKey)
                bottomBarExploreTabView?.performClick()
            } else {
                view.context.startActivity(Intent(view.context, HomeExploreActivity::class.java).apply {
                    putExtra("regionId", mRegionID)
                    putExtra("TEMP_REGION_ID_KEY", mRegionID)
                    putExtra("hideEatWhere", true)
                    putExtra("hideEatWhere", true)
                    putExtra("startPage", 0)
                    // startSubPage is put as a Serializable, and it is null when the chart model
                    // or its type is missing.
                    putExtra("startSubPage", data?.type as Serializable?)
                    putExtra("popAd", true)
                })
            }
        }
    }

    override fun loadData() {
        val data: ChartModel? = arguments?.getParcelable("chartModel")
        // With no chartModel argument, the list is left without an adapter.
        data?.let { chartModel ->
            binding?.recyclerView?.let {
                val adapter = MultiTypeAdapter()
                // Null entries in the chart's items are dropped. Each remaining item gets the
                // "GASN" section name, which is null when newInstance was called without one.
                chartModel.items.filterNotNull().forEach {
                    adapter.addItem(HomeChartItemAdapter(it, arguments?.getString("GASN")))
                }
                it.adapter = adapter
            }
        }
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_home_chart_sub
    }

    companion object {
        /**
         * Use this factory method to create a new instance of this fragment using the provided
         * parameters.
         *
         *
         * @param rankModel [ChartModel] ranking chart card data
         * @return A new instance of fragment [HomeChartSubFragment].
         */
        @JvmStatic
        fun newInstance(rankModel: ChartModel, gaSectionName: String? = null) =
            HomeChartSubFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("chartModel", rankModel)
                    putString("GASN", gaSectionName)
                }
            }
    }
}
