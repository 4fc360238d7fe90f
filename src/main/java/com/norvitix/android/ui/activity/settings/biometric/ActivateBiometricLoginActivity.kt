/*
 * Runs the biometric-login activation flow. It first checks that the device can use biometrics,
 * and only then shows a layout and places ActivateBiometricLoginFragment in the container. That
 * fragment later swaps in the success fragment. Done, or back from the success screen, returns
 * RESULT_OK. Set-up-later turns login auth off and finishes without a result.
 */
package com.norvitix.android.ui.activity.settings.biometric

import android.os.Bundle
import android.view.View
import androidx.biometric.BiometricManager
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.belritec.util.Log
import com.norvitix.android.manager.SettingManager

class ActivateBiometricLoginActivity : NorviTixSuperActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        val canAuthenticate = BiometricManager.from(applicationContext).canAuthenticate()
        // Any other status, such as no hardware or no enrolled biometrics, ends the activity at
        // once without setting a result.
        if (canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS) {
            setContentView(R.layout.activity_activate_biometric_login)
            supportFragmentManager.beginTransaction().replace(R.id.container, ActivateBiometricLoginFragment.newInstance(intent?.extras)).commitAllowingStateLoss()
        } else {
            Log.e("Biometric features are currently unavailable.")
            finish()
        }
    }

    fun onDoneClick(view: View) {
        setResult(RESULT_OK)
        finish()
    }

    fun onSetUpLaterClick(view: View) {
        SettingManager(applicationContext).setLoginAuthEnabled(false)
        finish()
    }

    override fun onBackPressed() {
        // Back from the success screen counts as completion, so it returns RESULT_OK just like
        // Done.
        val currentFragment = supportFragmentManager.fragments.firstOrNull()
        if (currentFragment is ActivateBiometricLoginSuccessFragment) {
            setResult(RESULT_OK)
            finish()
        } else {
            super.onBackPressed()
        }
    }

}
