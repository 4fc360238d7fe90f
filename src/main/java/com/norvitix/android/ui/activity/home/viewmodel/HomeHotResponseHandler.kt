/*
 * Connects the callback-based response interface to the suspended coroutine in
 * HomeArticleChartViewModel.loadData, and each callback resumes the stored continuation with a
 * list. Successful results are cached, and failures fall back to that cache.
 */
package com.norvitix.android.ui.activity.home.viewmodel

import android.app.Application
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.FeatureItemHotModel
import com.belritec.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import unnamed.HomeEditPickCache

internal class HomeHotResponseHandler(
    val viewModel: HomeArticleChartViewModel,
    val continuation: Continuation<List<FeatureItemHotModel.HotModel>?>
) : IResponseHandler<List<FeatureItemHotModel.HotModel>> {
    override fun onFailure(requestType: Int, responseCode: Int, e: Exception?, data: List<FeatureItemHotModel.HotModel>?) {
        Log.d("getHomeHot api error: $e")
        // On failure the error is logged and the last saved list is loaded from HomeEditPickCache
        // under the view model's class name, with HomeHotTypeToken describing the list type.
        continuation.resume(
            HomeEditPickCache.load(
            viewModel.getApplication<Application>(), HomeHotTypeToken(),
            viewModel.javaClass.name)
        )
    }

    override fun onSuccess(requestType: Int, responseCode: Int, statusCode: ByteArray?, data: List<FeatureItemHotModel.HotModel>?) {
        @Suppress("UNCHECKED_CAST")
        val _data = data as List<FeatureItemHotModel.HotModel>?
        HomeEditPickCache.save(viewModel.getApplication<Application>(), _data, viewModel.javaClass.name)
        continuation.resume(_data)
    }
}
