/*
 * Holds a booking's pay-at-table payment info and two click listeners for a view. It has no body
 * and adds no logic of its own.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingResult

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.network.models.VoucherModel

class BookingPayAtTableMethodViewModel(
    application: Application,
    val payATablePaymentMethod: MutableLiveData<VoucherModel.PaymentInfoModel?>,
    val viewBookingBillInfoClickListener: View.OnClickListener,
    val viewPaymentRecordClickListener: View.OnClickListener,
) : AndroidViewModel(application)
