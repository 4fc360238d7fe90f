package com.norvitix.android.ui.activity.member

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import unnamed.BiometricLoginHelper

class BiometricLoginSettingViewModel(
    app: Application
) : AndroidViewModel(app) {

    val biometricHelper = BiometricLoginHelper( app)
    val biometricLoginEnabled = MutableLiveData<Boolean>()

    init {
        // This is set in init, so the first value observers see is the stored state, not a user
        // action.
        biometricLoginEnabled.value = biometricHelper.isBiometricLoginEnabled()
    }
}
