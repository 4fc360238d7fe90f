/*
 * Holds the voucher list settings, which all start at 8, plus an error message and a refresh flag
 * that gotoMyVoucher sets.
 */
package com.norvitix.android.ui.activity.offers.voucher

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class VoucherListActivityViewModel : ViewModel() {
    val pageSize = MutableLiveData(8)
    val itemLimit = MutableLiveData(8)
    val countLimit = MutableLiveData(8)
    val errorMessage = MutableLiveData<String>()
    val refreshRequested = MutableLiveData(false)
}
