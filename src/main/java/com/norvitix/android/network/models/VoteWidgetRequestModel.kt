/*
 * Carries the poiId list for a vote widget request, empty by default.
 */
package com.norvitix.android.network.models

data class VoteWidgetRequestModel(
        val poiId: List<Int> = emptyList()
)
