package com.norvitix.android.network.models

/** A special-occasion tag as the date-time picker shows it, selected or not. */
data class SpecialOccasionUIModel(
    val id: Int,
    val name: String?,
    val iconUrl: String?,
    val isSelected: Boolean
)
