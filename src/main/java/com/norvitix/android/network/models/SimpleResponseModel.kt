package com.norvitix.android.network.models

/** A body its callers only pass on (BookingService.updateBookingFailToCS, cancel of a changed partner). */
class SimpleResponseModel
