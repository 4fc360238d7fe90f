/*
 * Holds partner-binding state in an application-aware view model: a nullable Parcelable slot and a
 * LiveData of PartnerDetailViewModel results.
 */
package com.norvitix.android.ui.activity.profile.mypoint.partner

import android.app.Application
import android.os.Parcelable

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import unnamed.PartnerDetailViewModel

class PartnerBindViewModel(app: Application) : AndroidViewModel(app) {

    var savedParcelable: Parcelable? = null
    val resultLiveData = MutableLiveData<PartnerDetailViewModel>()
}
