/*
 * Carries a count and a totalReturnCount, both defaulting to zero.
 */
package com.norvitix.android.network.models

data class VoteListingCountResponse(
    val count: Int = 0,
    val totalReturnCount: Int = 0
)
