/*
 * Holds one campaign event's type, link, description, vote flag, optional icons and border colour;
 * poiId defaults to -1, and desc has no default, so it must be passed.
 */
package com.norvitix.android.network.models

data class CampaignEventModel (
    val eventType: Int = 0,
    val iconObj: PhotoModel? = null,
    val url: String? = null,
    val poiId: Int = -1,
    val desc: String?,
    val isVoted: Boolean = false,
    val state1IconObj: PhotoModel? = null,
    val state2IconObj: PhotoModel? = null,
    val borderBackgroundIconObj: PhotoModel? = null,
    val borderColor: String? = null
)
