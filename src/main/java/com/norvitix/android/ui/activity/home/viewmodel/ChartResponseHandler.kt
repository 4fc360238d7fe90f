/*
 * Turns the callback-based chart request into a coroutine result by resuming one suspended
 * continuation. A successful list is saved to HomeEditPickCache before resuming, and a failure
 * resumes with whatever that cache loads instead. Both save and load key the cache by the view
 * model's class name, so they address the same entry.
 */
package com.norvitix.android.ui.activity.home.viewmodel

import android.app.Application
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.ChartModel
import com.belritec.util.Log
import unnamed.HomeEditPickCache
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ChartResponseHandler(
    private val model: HomeChartViewPagerFragmentViewModel,
    private val continuation: Continuation<ArrayList<ChartModel>?>
) : IResponseHandler<ArrayList<ChartModel>> {

    override fun onSuccess(responseId: Int, callerId: Int, responseBody: ByteArray?, extraData: ArrayList<ChartModel>?) {
        model.getApplication<Application>().cacheAndResume(extraData)
    }

    override fun onFailure(responseId: Int, callerId: Int, e: Exception?, exception: ArrayList<ChartModel>?) {
        model.getApplication<Application>().resumeFromCache(e, exception)
    }

    private fun Application.cacheAndResume(data: ArrayList<ChartModel>?) {
        // Saving before resuming means a later failed request can find this list; null data is
        // passed on unchanged.
        HomeEditPickCache.save(
            this,
            data,
            model::class.java.name
        )
        continuation.resume(data)
    }

    // On a failed request, resume with the last cached chart list instead.
    private fun Application.resumeFromCache(
        e: Exception?,
        exception: ArrayList<ChartModel>?
    ) {
        Log.d("getHomeChart api error: $e")
        // Carries the full generic list type for the cache load.
        val listType = ChartListTypeToken()
        val result = HomeEditPickCache.load(
            this,
            listType,
            model::class.java.name
        ) as ArrayList<ChartModel>?
        continuation.resume(result)
    }
}
