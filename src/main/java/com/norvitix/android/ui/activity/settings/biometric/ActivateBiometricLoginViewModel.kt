/*
 * Shows the system biometric prompt for the activation flow and reports the outcome through
 * loginResult, which the fragment observes. authenticate builds prompt settings that allow only
 * biometrics, with a Cancel button. It then attaches a BiometricPrompt to the given fragment and
 * opens it on the main executor. Only a successful scan writes the requested enable flag to
 * SettingManager; errors and rejected scans just post false.
 */
package com.norvitix.android.ui.activity.settings.biometric

import android.view.View
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norvitix.android.R
import com.belritec.util.Log
import android.widget.Toast
import com.norvitix.android.manager.SettingManager

class ActivateBiometricLoginViewModel : ViewModel(){

    /**
     * Set by the fragment so that an action click opens the prompt again.
     */
    var clickListener: View.OnClickListener? = null

    /**
     * Starts at false. The callbacks run on the main executor, so they set it directly on the main
     * thread.
     */
    val loginResult = MutableLiveData<Boolean>(false)

    fun authenticate(fragment: Fragment, isAuthEnable: Boolean) {
        // Returns without showing a prompt when the fragment has no context attached.
        val appCtx = fragment.context?.applicationContext ?: return
        Log.d("Ask to set login auth: $isAuthEnable")
        // Device credentials are disallowed, so the builder requires the negative button text set
        // here.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle("Biometric login in for my app")
                .setSubtitle("Log in using your biometric credential")
                .setNegativeButtonText(appCtx.getString(R.string.cancel))
                .setDeviceCredentialAllowed(false)
                .build()

        fragment.context?.let {
            val executor = ContextCompat.getMainExecutor(it)
            val biometricPrompt = BiometricPrompt(fragment,
                    executor, object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    Log.e("Authentication error: $errString")
                    // Only lockout shows a toast; other errors, including the user cancelling, are
                    // only logged.
                    if (BiometricPrompt.ERROR_LOCKOUT == errorCode) {
                        Toast.makeText(appCtx, errString, Toast.LENGTH_SHORT).show()
                    }
                    loginResult.value = false
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    Log.i("Login Authentication succeeded: $isAuthEnable")
                    // A false isAuthEnable turns login auth off here, so turning it off also needs
                    // a successful scan.
                    SettingManager(appCtx).setLoginAuthEnabled(isAuthEnable)
                    loginResult.value = true
                }

                // Called when a scan is read but not recognised. The prompt stays open for another
                // try, yet loginResult still posts false.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    Log.w("Authentication failed")
                    loginResult.value = false
                }
            })

            biometricPrompt.authenticate(promptInfo)
        }
    }

}
