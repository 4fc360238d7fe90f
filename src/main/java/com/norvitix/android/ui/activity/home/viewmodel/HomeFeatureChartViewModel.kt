/*
 * Fetches the featured hot items for the current city and a keyword, and exposes them to the home
 * screen through observable fields inherited from the base view model. loadData runs on the main
 * thread, moves the request to the IO dispatcher and turns the callback-style HomeManager call
 * into a suspending result. A successful response is saved to HomeEditPickCache, and a failed one
 * is answered from the cache, with the class name as the key on both paths. The result fills a
 * MultiTypeAdapter and sets the empty flag, while onClick opens a full-screen web view for url and
 * records an analytics event.
 */
package com.norvitix.android.ui.activity.home.viewmodel

import android.app.Application
import android.content.Intent
import android.view.View
import com.google.gson.reflect.TypeToken
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.HomeManager
import com.norvitix.android.network.models.FeatureItemHotModel
import com.norvitix.android.ui.activity.home.HomeAdapter
import com.norvitix.android.ui.activity.webview.WebViewActivity
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.belritec.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.HomeEditPickCache
import unnamed.HomeThemeListingItem
import unnamed.MultiTypeAdapter
import unnamed.AnalyticsTracker
class HomeFeatureChartViewModel(application: Application) : HomeThemeListingFragmentBaseViewModel(application) {

    companion object {
        const val FEATURE_CHART_INDEX: Int = 0
    }

    init {
        val title: String = application.getString(R.string.index_featured)
        // The page title comes from a string resource and is set once, at construction.
        pageTitle = title
    }

    override fun loadData(keyword: String) {
        // loading is raised before the coroutine starts and cleared in the finally block, so it
        // drops after a result, an empty result or an exception alike.
        loading.set(true)
        // A fresh scope is created on each call, and its body runs on the main thread, so the
        // observable fields below are set there.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            try {
                val hotModels: List<FeatureItemHotModel.HotModel>? = withContext(Dispatchers.IO) {
                    // suspendCoroutine waits until one of the handler callbacks resumes it, and
                    // each callback resumes it once with either network data or cached data.
                    suspendCoroutine<List<FeatureItemHotModel.HotModel>?> { continuation: Continuation<List<FeatureItemHotModel.HotModel>?> ->
                        val cityId =
                            (NorviTixApplication.resolveInstance(emptyArray<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
                                .getRegionSettings()
                                .getCityId()

                        HomeManager.getInstance().getHomeHot(cityId, 6, keyword, object : IResponseHandler<List<FeatureItemHotModel.HotModel>> {
                            override fun onFailure(requestCode: Int, statusCode: Int, e: Exception?, data: List<FeatureItemHotModel.HotModel>?) {
                                Log.d("getHomeCoupons api error: " + e)
                                // Fall back to the last cached list when the request fails
                                val application: Application = getApplication()
                                // The anonymous TypeToken subclass keeps the generic List element
                                // type at runtime, so the cache loader can rebuild a list of
                                // HotModel.
                                val object1: TypeToken<List<FeatureItemHotModel.HotModel>> =
                                    object : TypeToken<List<FeatureItemHotModel.HotModel>>() {}
                                // This key matches the one written in onSuccess, so the fallback
                                // reads the last saved response.
                                val name: String = HomeFeatureChartViewModel::class.java.name
                                val cached: List<FeatureItemHotModel.HotModel>? = HomeEditPickCache.load(
                                    application, object1, name
                                )
                                continuation.resumeWith(Result.success(cached))

                            }

                            override fun onSuccess(requestCode: Int, statusCode: Int, bytes: ByteArray?, data: List<FeatureItemHotModel.HotModel>?) {
                                val application: Application = getApplication()
                                val name: String = HomeFeatureChartViewModel::class.java.name
                                // data is passed to save as received, even when it is null or
                                // empty.
                                HomeEditPickCache.save(application, data, name)
                                continuation.resumeWith(Result.success(data))
                            }
                        }, HomeFeatureChartViewModel::class.java.name)
                    }
                }
                // For example, three models give an adapter of three items, each tagged with the
                // Hot section ordinal, and set empty to false. A null or empty list only sets
                // empty to true and leaves the previous items in place.
                if (hotModels != null && hotModels.isNotEmpty()) {
                    val itemsField = exceptionField
                    val sectionList = MultiTypeAdapter()
                    hotModels.forEach { featureItemHotModel ->
                        sectionList.addItem(HomeThemeListingItem(featureItemHotModel, HomeAdapter.IndexSectionTypeEnum.Hot.ordinal))
                    }
                    // The adapter is filled completely before it is set, so observers get the
                    // finished list in one update.
                    itemsField.set(sectionList)
                    empty.set(false)
                } else {
                    empty.set(true)
                }
            } catch (e: Exception) {
                // Any exception from the fetch or from building the list is only logged here, and
                // loading is still cleared below.
                Log.e(e.message)
            } finally {
                loading.set(false)
            }
        }
    }

    override fun onClick(view: View) {
        val context = view.context ?: return
        // Nothing happens when url is null or blank. Otherwise the event is tracked before the
        // activity starts.
        if (url.isNullOrBlank() == false) {
            // The event label joins the current city id, the url, the landing type and the source.
            AnalyticsTracker.getInstance().trackEvent(
                context,
                GAActionGroupEnum.Home.gaTagName,
                GAActionNameEnum.INDEXWHATSHOT.gaTagName,
            "CityID:${(NorviTixApplication.resolveInstance(emptyArray<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).getRegionSettings().getCityId()}; url:${url}; landing:webview; Sr:whatshot")
            Intent(context, WebViewActivity::class.java).apply {
                // These extras ask WebViewActivity to show the url full screen and mark Home as
                // the source.
                putExtra("type", WebViewActivity.WebViewType.FULL_SCREEN)
                putExtra("url", url)
                putExtra("GASource", "Home")
            }.run {
                context.startActivity(this)
            }
        }
    }

}
