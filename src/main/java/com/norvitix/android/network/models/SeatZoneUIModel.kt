package com.norvitix.android.network.models

/** A seat zone as the date-time picker shows it: whether it can be picked and whether it is. */
data class SeatZoneUIModel(
    val id: String?,
    val name: String?,
    val isAvailable: Boolean,
    val isSelected: Boolean
)
