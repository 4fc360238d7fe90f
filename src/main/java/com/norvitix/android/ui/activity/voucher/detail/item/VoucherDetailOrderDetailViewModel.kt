/*
 * Holds the voucher LiveData passed in at construction, plus two string LiveData for info and
 * status messages. Each getter returns that same instance, so observers and writers share it.
 */
package com.norvitix.android.ui.activity.voucher.detail.item

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.network.models.VoucherModel

class VoucherDetailOrderDetailViewModel(application: Application,
                                        private val voucherModel: MutableLiveData<VoucherModel>) :
        AndroidViewModel(application) {

    private val infoMessage = MutableLiveData<String>()
    private val statusMessage = MutableLiveData<String>()

    fun getVoucherModel() = voucherModel

    fun getInfoMessage() = infoMessage

    fun getStatusMessage() = statusMessage
}
