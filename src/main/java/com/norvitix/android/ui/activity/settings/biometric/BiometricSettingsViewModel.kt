/*
 * Keeps a settings store and a LiveData copy of its payment-auth flag, which starts as false
 * unless the stored flag is true.
 */
package com.norvitix.android.ui.activity.settings.biometric

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.norvitix.android.manager.SettingManager

class BiometricSettingsViewModel(application: Application) : AndroidViewModel(application) {
    val settings = SettingManager(application)
    val authEnabled = MutableLiveData(settings.paymentAuthEnabled == true)
}
