package com.norvitix.android.network.models

/** The reply of BookingService.updateBookingFailToCS (cancel of a changed partner): callers show its message. */
class SimpleResponseModel {
    var message: String? = null
}
