/*
 * Checkable filter button state; all four fields are required, including the onCheck callback.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

data class OrPayFilterButtonUiState(
    val searchKey: String?,
    val icon: String?,
    val isCheck: Boolean,
    val onCheck: () -> Unit,
)
