/*
 * Fetches the reward list response for an optional context; the response itself may be null.
 */
package unnamed

import android.content.Context

import com.norvitix.android.network.models.RewardListRewardResponse

import retrofit2.Response

interface RewardRetriever {
    suspend fun retreive(activeContext: Context?): Response<RewardListRewardResponse>?
}
