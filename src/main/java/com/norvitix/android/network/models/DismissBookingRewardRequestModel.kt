package com.norvitix.android.network.models

/** One reward to dismiss (BookingService.dismissBookingReward); no caller builds one yet. */
class DismissBookingRewardRequestModel
