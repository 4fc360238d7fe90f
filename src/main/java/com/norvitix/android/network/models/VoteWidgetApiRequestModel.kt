/*
 * Wraps a VoteWidgetRequestModel together with regionId and source, both defaulting to zero.
 */
package com.norvitix.android.network.models

data class VoteWidgetApiRequestModel(
    val regionId: Int = 0,
    val source: Int = 0,
    val request: VoteWidgetRequestModel? = null
)
