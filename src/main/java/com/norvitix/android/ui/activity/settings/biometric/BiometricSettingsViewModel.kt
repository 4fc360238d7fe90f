package com.norvitix.android.ui.activity.settings.biometric

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import unnamed.PaymentAuthPreference

class BiometricSettingsViewModel(application: Application) : AndroidViewModel(application) {
    val settings = PaymentAuthPreference(application)
    /**
     * The toggle starts from the stored preference; a stored null counts as off.
     */
    val authEnabled = MutableLiveData(settings.enabled == true)
}
