package com.norvitix.android.ui.activity.bookingflow

import com.norvitix.android.network.models.LoyaltyPoint

/**
 * Suspend wrapper that passes the point to selectLoyaltyPoint unchanged.
 */
suspend fun BookingFormViewModel.bookingFormViewModelApplyLoyaltyPoint(point: LoyaltyPoint) {
    this.selectLoyaltyPoint(point)
}
