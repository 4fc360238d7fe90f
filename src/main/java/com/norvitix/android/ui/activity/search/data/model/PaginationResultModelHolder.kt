/*
 * Wraps a single PaginationResultModel under the paginationResult property, with no other fields.
 */
package com.norvitix.android.ui.activity.search.data.model

data class PaginationResultModelHolder(
        val paginationResult: PaginationResultModel
)
