/*
 * Holds a video id, the chosen report type ids and optional text.
 */
package com.norvitix.android.network.models

data class ReportVideoRequest(
    val videoId: Int,
    val reportTypeIds: IntArray,
    val content: String?
)
