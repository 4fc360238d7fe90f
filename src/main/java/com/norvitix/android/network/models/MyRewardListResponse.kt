/*
 * Pairs a page of reward entries with its paging details.
 */
package com.norvitix.android.network.models

data class MyRewardListResponse(
    val data: List<RewardListRewardResponse.RewardModel>?,
    val paging: PagingModel?
)
