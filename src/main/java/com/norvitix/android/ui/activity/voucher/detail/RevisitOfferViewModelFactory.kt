/*
 * Builds the RevisitOfferViewModel for RevisitOfferFragment. It hands over the application
 * instance, the offer LiveData, and the fragment's lifecycle and child fragment manager. Any other
 * view-model class is refused with an exception.
 */
package com.norvitix.android.ui.activity.voucher.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.network.models.RevisitOfferModel

class RevisitOfferViewModelFactory(
    private val data: MutableLiveData<List<RevisitOfferModel>>,
    private val fragment: RevisitOfferFragment
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true for RevisitOfferViewModel or any supertype of it, such as
        // ViewModel. The instance built is therefore always a T, and the unchecked cast holds.
        if (modelClass.isAssignableFrom(RevisitOfferViewModel::class.java)) {
            // The getInstance result is cast with as, so any value that is not a
            // NorviTixApplication throws ClassCastException here.
            return RevisitOfferViewModel(
                NorviTixApplication.getInstance(
                    arrayOf<Any>(),
                    -2146534999,
                    2146535001,
                    System.currentTimeMillis().toInt()
                ) as NorviTixApplication,
                data,
                fragment.lifecycle,
                fragment.childFragmentManager
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class: $modelClass")
        }
    }
}
