/*
 * Describes a vote tag by text, color and description. isShowInPopup defaults to true.
 */
package com.norvitix.android.network.models

data class VoteTagModel(
    val tag: String? = null,
    val color: String? = null,
    val desc: String? = null,
    val isShowInPopup: Boolean = true
)
