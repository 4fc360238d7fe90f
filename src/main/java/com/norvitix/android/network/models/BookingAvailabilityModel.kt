/*
 * Pairs a mutable, nullable success flag with an integer reason code.
 */
package com.norvitix.android.network.models

data class BookingAvailabilityModel(
    var success: Boolean?,
    var reasonCode: Int?
)
