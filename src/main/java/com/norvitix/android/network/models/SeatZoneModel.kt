package com.norvitix.android.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A seat zone of a time slot (TmTimeSlotModel.seatZones) as the server sends it. */
@Parcelize
data class SeatZoneModel(
    val id: String? = null,
    val name: String? = null,
    val isAvailable: Boolean = false,
    val isSelected: Boolean = false
) : Parcelable
