/*
 * Carries two integers, count and totalReturnCount, as an immutable value with structural
 * equality.
 */
package com.norvitix.android.ui.activity.search.data.model

data class PaginationResultModel(
        val count: Int,
        val totalReturnCount: Int
)
