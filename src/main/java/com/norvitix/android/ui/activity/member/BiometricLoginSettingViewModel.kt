/*
 * Holds the switch state as LiveData, seeded once from SettingManager when the view model is
 * created, and exposes that manager so the fragment can update the stored setting.
 */
package com.norvitix.android.ui.activity.member

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.manager.SettingManager

class BiometricLoginSettingViewModel(
    app: Application
) : AndroidViewModel(app) {

    val biometricHelper = SettingManager(app)
    val biometricLoginEnabled = MutableLiveData<Boolean>()

    init {
        biometricLoginEnabled.value = biometricHelper.isLoginAuthEnabled()
    }
}
