/*
 * Holds the booking's own payment method and the pay-at-table method list for binding. It also
 * carries click listeners for the booking menu, bill info, payment records and password reset.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingResult

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.network.models.VoucherModel
import unnamed.BookingPayAtTableMethodAdapter

/**
 * View model holding the booking payment methods and their click listeners
 */
class BookingPaymentMethodsViewModel(
    application: Application,
    val bookingPaymentMethod: MutableLiveData<VoucherModel.PaymentInfoModel>,
    val payATablePaymentMethods: MutableLiveData<List<VoucherModel.PaymentInfoModel>>,
    val viewBookingMenuPaymentInfoClickListener: View.OnClickListener,
    private val viewBookingBillInfoClickListener: View.OnClickListener,
    private val viewPaymentRecordClickListener: View.OnClickListener,
    val resetPasswordClickListener: View.OnClickListener? = null
) : AndroidViewModel(application) {

    /**
     * Built once at construction from the list LiveData. The bill-info and payment-record
     * listeners are private, so rows reach them only through this adapter.
     */
    var paymentMethodsAdapter: BookingPayAtTableMethodAdapter = BookingPayAtTableMethodAdapter(
        payATablePaymentMethods,
        viewBookingBillInfoClickListener,
        viewPaymentRecordClickListener
    )
}
