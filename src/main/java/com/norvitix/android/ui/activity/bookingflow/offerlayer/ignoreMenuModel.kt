package com.norvitix.android.ui.activity.bookingflow.offerlayer

import com.norvitix.android.network.models.BookingMenuModel

// Emissions are only consumed; nothing is done with them.
internal suspend fun ignoreMenuModel(model: BookingMenuModel) {
}
