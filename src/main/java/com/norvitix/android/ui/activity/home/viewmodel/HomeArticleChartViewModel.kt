/*
 * Loads a category's hot items into the base view model's observable fields and opens a web page
 * on click. loadData sets loading and runs the HomeManager request on the IO dispatcher. It then
 * suspends until HomeHotResponseHandler resumes it with the fresh list or the cached one, and
 * wraps each item for a MultiTypeAdapter. onClick reads the inherited url, logs an analytics event
 * and starts WebViewActivity.
 */
package com.norvitix.android.ui.activity.home.viewmodel

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.manager.HomeManager
import com.norvitix.android.network.models.FeatureItemHotModel
import com.norvitix.android.ui.activity.home.HomeAdapter
import com.norvitix.android.ui.activity.webview.WebViewActivity
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.belritec.util.Log
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DeviceConfig
import unnamed.AnalyticsTracker
import unnamed.HomeThemeListingItem
import unnamed.MultiTypeAdapter

class HomeArticleChartViewModel(application: Application) :
    HomeThemeListingFragmentBaseViewModel(application) {
    companion object{
        const val DEFAULT_VALUE = 0
    }

    init {
        val title: String = application.getString(R.string.title_magazine)
        pageTitle = title
    }

    override fun loadData(categoryId: String) {
        loading.set(true)
        // The coroutine runs on the main dispatcher, so the field updates below happen on the main
        // thread once withContext returns.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            try {
                val httpCallBack = withContext(Dispatchers.IO) {
                    // suspendCoroutine hands its continuation to HomeHotResponseHandler, and the
                    // coroutine resumes only when the handler calls resume: with the network list
                    // on success, or the cached list after a failure.
                    suspendCoroutine<List<FeatureItemHotModel.HotModel>?> {
                        HomeManager.getInstance().getHomeHot(
                            (NorviTixApplication.getInstance(
                                arrayOf<Any>(),
                                -2146534999,
                                2146535001,
                                System.currentTimeMillis().toInt()
                            ) as NorviTixApplication).getSettingManager().getCityId(),
                            6,
                            categoryId,
                            HomeHotResponseHandler(this@HomeArticleChartViewModel, it),
                            this@HomeArticleChartViewModel.javaClass.name
                        )
                    }
                }
                // A null result and an empty list are treated alike: both set empty and leave
                // exceptionField holding whatever it held before.
                if (null != httpCallBack && httpCallBack.isNotEmpty()) {
                    val homeHotItemList = MultiTypeAdapter()
                    for (obj in httpCallBack) {
                        // Every item is wrapped with the Magazine section ordinal as its type.
                        val homeHotItem = HomeThemeListingItem(obj, HomeAdapter.IndexSectionTypeEnum.Magazine.ordinal)
                        homeHotItemList.addItem(homeHotItem)
                    }
                    exceptionField.set(homeHotItemList)
                    empty.set(false)
                } else {
                    empty.set(true)
                }
            } catch (e: Exception) {
                // Exceptions are only logged and empty is not touched, so the previous content
                // stays visible.
                Log.e(e.message)
            } finally {
                // loading is cleared on success, on an empty result and on an exception alike.
                loading.set(false)
            }

        }
    }

    override fun onClick(view: View) {
        val context: Context? = view.context

        if (context != null) {
            // When url is null or blank nothing happens, not even the analytics event.
            if (!url.isNullOrBlank()) {
                val intent = Intent(context, WebViewActivity::class.java)
                // Tablets and large screens get the FULL_SCREEN web view type, and every other
                // device gets COMMON.
                if (DeviceConfig.isTablet() || DeviceConfig.isLargeScreen()) {
                    intent.putExtra(
                        "type",
                        WebViewActivity.WebViewType.FULL_SCREEN
                    )
                } else {
                    intent.putExtra("type", WebViewActivity.WebViewType.COMMON)
                }
                intent.putExtra("url", url)
                // The label joins the current city id and the url, as in "CityID:<id>;
                // Sr:Home;url:<url>", and is sent before the activity starts.
                AnalyticsTracker.getInstance().trackEvent(
                    context,
                    GAActionGroupEnum.SpecialListingRelated.getGaTagName(),
                    GAActionNameEnum.ARTICLEGETLIST.getGaTagName(),
                    "CityID:" + (NorviTixApplication.getInstance(
                        arrayOf<Any>(),
                        -2146534999,
                        2146535001,
                        System.currentTimeMillis().toInt()
                    ) as NorviTixApplication).getSettingManager().getCityId() + "; Sr:Home;url:" + url
                )
                context.startActivity(intent)
            }
        }
    }
}
