/*
 * Reports a vote status change through success and repeat flags plus votedPoiCount.
 */
package com.norvitix.android.network.models

data class VoteStatusChangedResponse(
    val isSuccess: Boolean = false,
    val isRepeat: Boolean = false,
    val votedPoiCount: Int = 0
)
