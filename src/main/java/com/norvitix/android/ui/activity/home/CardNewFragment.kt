/*
 * Shows a horizontal grid of hot featured items and opens a tapped item's url in a full-screen
 * WebViewActivity. newInstance packs the items and an action type into arguments, and initView
 * reads them back before building the grid, whose row count comes from the item count. Clicks from
 * the adapter and calls to onItemClicked both go through openWebPage, which acts only for the Hot
 * section type.
 */
package com.norvitix.android.ui.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.network.models.FeatureItemHotModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.webview.WebViewActivity
import com.norvitix.android.ui.activity.widget.ListItemClickListener
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import unnamed.CommonUtils
import unnamed.AnalyticsTracker
import unnamed.GridSpacingItemDecoration
import unnamed.HomeNewsRowFactory
import unnamed.HotFeatureAdapter
import unnamed.StringUtils

class CardNewFragment : NorviTixSuperFragment(), ListItemClickListener<Any?> {
    private var recyclerView: RecyclerView? = null
    private var featuredItems: ArrayList<FeatureItemHotModel.HotModel>? = null
    private var actionType = 0
    /**
     * This is lazy, so the row spec is fixed at its first access. initView reads featuredItems
     * before touching it; otherwise the spec would be built from the fallback size of 1.
     */
    private val spanSpec: HomeNewsRowFactory.HomeNewsRow by lazy {
        HomeNewsRowFactory.getRow(featuredItems?.size ?: 1)
    }

    override fun onItemClicked(obj: Any?) {
        // A null obj reaches openWebPage and is ignored there. A non-null object of any other type
        // throws ClassCastException.
        openWebPage(obj as FeatureItemHotModel.HotModel?)
    }

    override fun initView() {
        arguments?.let {
            actionType = it.getInt(ARG_ACTION_TYPE)
            // Items are read only for the Hot section type. For any other type featuredItems stays
            // null, and the adapter receives null.
            if (actionType == HomeAdapter.IndexSectionTypeEnum.Hot.ordinal) {
                featuredItems = it.getParcelableArrayList<FeatureItemHotModel.HotModel>(ARG_FEATURED)
            }
        }

        recyclerView = rootView.findViewById(R.id.recycler_view)
        recyclerView!!.let {
            it.layoutManager = GridLayoutManager(it.context, spanSpec.rowCount, RecyclerView.HORIZONTAL, false)
            val adapter = HotFeatureAdapter(featuredItems, View.OnClickListener { v ->
                val hotModel = v.getTag(R.id.tag) as FeatureItemHotModel.HotModel?
                hotModel?.let { model ->
                    openWebPage(model)
                }
            })
            // The spacing result is cast to Int, so a result of any other type throws here.
            it.addItemDecoration(
                GridSpacingItemDecoration(
                    spanSpec.rowCount,
                    CommonUtils.dispatch(arrayOf<Any?>(it.context, 16), -1099337556, 1099337559, 16) as Int,
                    false
                )
            )
            it.adapter = adapter
        }
    }

    fun openWebPage(data: FeatureItemHotModel.HotModel?) {
        // Nothing happens unless the section is Hot, the item is present, its url is non-empty,
        // and the fragment is attached to an activity.
        if (actionType != HomeAdapter.IndexSectionTypeEnum.Hot.ordinal || data == null || StringUtils.isEmpty(data.url)) {
            return
        }
        if (activity == null) {
            return
        }
        val fragmentActivity = activity
        fragmentActivity?.let {
            // The event label combines the region ID and the url, e.g. "CityID:5;
            // url:<url>;landing:webview;Sr:whatshot" for region 5.
            AnalyticsTracker.getInstance().trackEvent(it as Context, GAActionGroupEnum.Home.gaTagName, GAActionNameEnum.INDEXWHATSHOT.gaTagName, "CityID:$mRegionID; url:${data.url};landing:webview;Sr:whatshot")
            it.startActivity(Intent(it, WebViewActivity::class.java).apply {
                putExtra("type", WebViewActivity.WebViewType.FULL_SCREEN)
                putExtra("url", data.url)
                putExtra("GASource", "whatshot")
            })
        }
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.home_new_card_item
    }

    override fun loadData() {
    }

    companion object {

        private const val ARG_ACTION_TYPE = "HOME_ACTION_TYPE"
        private const val ARG_FEATURED = "HOME_FEATURED"

        @JvmStatic
        fun newInstance(featuredItems: ArrayList<FeatureItemHotModel.HotModel>?, actionType: Int) =
            CardNewFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_ACTION_TYPE, actionType)
                    putParcelableArrayList(ARG_FEATURED, featuredItems)
                }
            }
    }
}
