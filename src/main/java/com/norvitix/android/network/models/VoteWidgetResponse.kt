/*
 * Holds a vote widget status code with its CampaignEventModel results and tags.
 */
package com.norvitix.android.network.models

data class VoteWidgetResponse(
    val status: Int = 0,
    val results: List<CampaignEventModel> = emptyList(),
    val tags: List<VoteTagModel> = emptyList()
)
