package com.norvitix.android.network.models

/** One page of a member's photos or videos, with the total count. */
data class MediaListResponse(
    val count: Int = 0,
    val results: List<PhotoModel>? = null
)
