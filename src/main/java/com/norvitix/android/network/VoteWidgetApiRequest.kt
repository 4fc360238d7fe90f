/*
 * Sends vote-widget requests: each call builds a Retrofit service for the given country, runs the
 * request in a coroutine on the IO dispatcher, and reports the result to a listener on the main
 * thread. A thrown exception or a null service both end as a null response, which the listener
 * sees as status -1. getVoteWidgetData sets the region from the request model before it launches
 * the coroutine. A helper finds a list item by poiId.
 */
package com.norvitix.android.network

import android.content.Context
import com.norvitix.android.network.models.CampaignEventModel
import com.norvitix.android.network.models.VoteWidgetApiRequestModel
import com.norvitix.android.network.models.VoteWidgetResponse
import com.norvitix.android.network.services.VoteService
import com.norvitix.android.network.services.module.RetrofitModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.RegionHelper
import unnamed.PoiSr1ItemType

object VoteWidgetApiRequest {

    @JvmStatic
    fun getVoteWidgetData(context: Context, countryId: Int, requestModel: VoteWidgetApiRequestModel, voteWidgetApiRequestFinishListener: VoteWidgetApiRequestFinishListener) {
        RegionHelper.instance.setRegion(context, requestModel.regionId)
        CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                RetrofitModule().createApiService(context, VoteService::class.java, countryId)?.getVoteWidgetData(requestModel)
            } catch (e: Exception) { null }
            // A non-2xx reply keeps its real status code, but Retrofit gives a null body for it,
            // so the listener can get a real code with null data.
            withContext(Dispatchers.Main) { voteWidgetApiRequestFinishListener.requestFinish(response?.code() ?: -1, response?.body()) }
        }
    }

    @JvmStatic
    fun voteRestaurant(context: Context, countryId: Int, poiId: Int, voteStatusChangedListener: VoteStatusChangedListener) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                RetrofitModule().createApiService(context, VoteService::class.java, countryId)?.voteRestaurant(poiId)
            } catch (e: Exception) { null }
            withContext(Dispatchers.Main) {
                // The count falls back to -1 when there is no response or no body, even with a
                // real status. For example, a 500 reply reaches the listener as (500, -1), and a
                // network exception as (-1, -1).
                val voteCount = response?.body()?.votedPoiCount ?: -1
                voteStatusChangedListener.requestFinish(response?.code() ?: -1, voteCount)
            }
        }
    }

    @JvmStatic
    fun unVoteRestaurant(context: Context, countryId: Int, poiId: Int, voteStatusChangedListener: VoteStatusChangedListener) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                RetrofitModule().createApiService(context, VoteService::class.java, countryId)?.unVoteRestaurant(poiId)
            } catch (e: Exception) { null }
            withContext(Dispatchers.Main) {
                val voteCount = response?.body()?.votedPoiCount ?: -1
                voteStatusChangedListener.requestFinish(response?.code() ?: -1, voteCount)
            }
        }
    }

    interface VoteWidgetApiRequestFinishListener {
        /**
         * Called on the main thread. httpStatus is -1 when no response arrived, and voteWidgetData
         * is null then or when the body is empty.
         */
        fun requestFinish(httpStatus: Int, voteWidgetData: VoteWidgetResponse?)
    }

    interface VoteStatusChangedListener {
        fun requestFinish(httpStatus: Int, votedPoiCount: Int)
    }

    @JvmStatic
    fun getTargetSr1ViewItem(sr1Model: List<PoiSr1ItemType>, i: Int): PoiSr1ItemType? {
        // Returns the first item whose poiId matches, or null for an empty list or no match.
        return sr1Model.find { it.poiId == i }
    }

    interface VotingFloatingEventCallback {
        fun onCallback(campaignEventModel: CampaignEventModel)
    }
}
