/*
 * Runs Android biometric prompts on behalf of a fragment and reports each outcome through one of
 * two LiveData holders that callers observe. authenticateBiometric writes promptResult, while
 * authenticateWithFallback writes authResult and, when no biometric is enrolled or the hardware is
 * unavailable, hands over to the device's lock-screen confirmation. If the device has no secure
 * lock screen, a confirm dialog is shown instead, and its positive button opens system settings by
 * trying up to three intents in turn. Keyguard and settings activities report back to the
 * fragment's onActivityResult under the two request codes, not through the LiveData. The remaining
 * functions are standalone capability checks for biometrics, fingerprint and face hardware.
 */
package unnamed

import android.app.KeyguardManager
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.belritec.util.Log

/**
 * Convenient function for other developers to use Android biometric.
 */
object BiometricUtil {

    const val TAG = "BiometricUtil"

    /**
     * Passed to startActivityForResult so the fragment can tell a return from the settings screens
     * apart from a return from the lock-screen confirmation.
     */
    const val SET_NEW_PASSWORD_REQUEST_CODE = 1226
    const val KEYGUARD_REQUEST_CODE = 1227

    /**
     * Written only by authenticateWithFallback. Null means no result yet, true means success, and
     * false means an error or a rejected attempt. Because postValue delivers on the main thread,
     * several posts made before it runs collapse into the last one, so an observer may never see
     * the intermediate null.
     */
    var authResult: MutableLiveData<Boolean?> =
        MutableLiveData(null)

    /**
     * Written only by authenticateBiometric, which posts nothing for a rejected attempt, so the
     * value stays null until success or an error.
     */
    var promptResult: MutableLiveData<Boolean?> =
        MutableLiveData(null)

    /**
     * Authenticate with biometric.
     */
    fun authenticateBiometric(fragment: NorviTixSuperFragment?) {
        // The function returns silently, without resetting promptResult, so observers keep
        // whatever value was there before.
        if (fragment == null || !fragment.isActive
            || fragment.isDetached
        ) {
            return
        }

        val context = fragment.context ?: return

        // The reset lets an observer tell a fresh result from a stale one. In the unavailable
        // branch, null and then false are both posted before the main thread runs, so only false
        // is delivered.
        promptResult.postValue(null)

        Log.d(TAG, "start auth checking")

        // Device credentials are disallowed, so the prompt shows biometrics only and the builder
        // requires the negative button text set here.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Biometric login in for my app")
            .setSubtitle("Log in using your biometric credential")
            .setNegativeButtonText(context.applicationContext.getString(com.talnenor.ui.R.string.cancel))
            .setDeviceCredentialAllowed(false).build()

        // Callbacks run on the main executor, so the Toast and postValue calls happen on the main
        // thread.
        val biometricPrompt = BiometricPrompt(
            fragment,
            ContextCompat.getMainExecutor(context),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence
                ) {
                    Log.d(TAG, "onAuthenticationError")
                    super.onAuthenticationError(errorCode, errString)
                    // Locked out after too many attempts
                    if (errorCode == 7) {
                        Toast.makeText(
                            context.applicationContext,
                            errString,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Every error code ends here with false, including the user pressing the
                    // negative button, which BiometricPrompt reports as an error.
                    promptResult.postValue(false)
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    Log.d(TAG, "onAuthenticationSucceeded")
                    super.onAuthenticationSucceeded(result)
                    promptResult.postValue(true)
                }

                // A rejected finger or face leaves the prompt open for another try, so nothing is
                // posted.
                override fun onAuthenticationFailed() {
                    Log.d(TAG, "onAuthenticationFailed")
                    super.onAuthenticationFailed()
                }
            })

        val biometricManager =
            BiometricManager.from(context)

        // Any status other than success, such as none enrolled or no hardware, posts false without
        // showing a prompt.
        when (biometricManager.canAuthenticate()) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                Log.d("App can authenticate using biometrics.")
                biometricPrompt.authenticate(promptInfo)
            }
            else -> {
                Log.e("Biometric features are currently unavailable.")
                promptResult.postValue(false)
            }
        }


    }

    /**
     * Works like authenticateBiometric but reports to authResult, and it posts false on each
     * rejected attempt while the prompt stays open, so an observer may see false followed later by
     * true on a retry.
     */
    fun authenticateWithFallback(fragment: NorviTixSuperFragment?) {
        if (fragment == null || !fragment.isActive || fragment.isDetached) {
            return
        }

        val context = fragment.context ?: return

        authResult.postValue(null)

        Log.d(TAG, "start auth checking")

        // Unlike authenticateBiometric, the title comes from a resource and no subtitle is set.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(fragment.getString(com.daltelor.R.string.setting_payment_authentication))
            .setNegativeButtonText(context.applicationContext.getString(com.talnenor.ui.R.string.cancel))
            .setDeviceCredentialAllowed(false).build()

        val biometricPrompt = BiometricPrompt(
            fragment,
            ContextCompat.getMainExecutor(context),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence
                ) {
                    Log.d(TAG, "onAuthenticationError")
                    super.onAuthenticationError(errorCode, errString)
                    // Locked out after too many attempts
                    if (errorCode == 7) {
                        Toast.makeText(
                            context.applicationContext,
                            errString,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    authResult.postValue(false)
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    Log.d(TAG, "onAuthenticationSucceeded")
                    super.onAuthenticationSucceeded(result)
                    authResult.postValue(true)
                }

                override fun onAuthenticationFailed() {
                    Log.d(TAG, "onAuthenticationFailed")
                    super.onAuthenticationFailed()
                    authResult.postValue(false)
                }
            })

        val biometricManager =
            BiometricManager.from(context)

        // Statuses not listed here fall through with no action, which leaves authResult at null.
        when (biometricManager.canAuthenticate()) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                Log.d("App can authenticate using biometrics.")
                biometricPrompt.authenticate(promptInfo)
            }
            // Prompts the user to create credentials that your app accepts.
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                Log.w("Biometric none enrolled.")
                // Opens lock-screen confirmation if a secure lock exists, otherwise shows the
                // dialog offering to set one up.
                checkDeviceCredential(fragment)
            }
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE,
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                Log.e("Biometric features are currently unavailable.")
                if (!fragment.isDetached) {
                    if (BiometricSetupHelper.isDeviceSecure(fragment.requireContext())) {
                        checkDeviceCredential(fragment)
                    } else {
                        checkDeviceCredential(fragment)
                    }
                }
            }
        }
    }

    /**
     * Builds a confirm dialog from three strings passed as arguments and wires only the positive
     * button, which leads to openSecuritySettings.
     */
    private fun showEnableDialog(fragment: NorviTixSuperFragment?, isNfc: Boolean) {
        fragment?.let {
            val dialog =
                CommonConfirmDialogFragment()

            val bundle = Bundle()
            bundle.putString(
                "message",
                fragment.getString(
                    com.daltelor.R.string.payment_authentication_enable_message_an
                )
            )
            bundle.putString(
                "positiveBtnString",
                fragment.getString(
                    com.daltelor.R.string.payment_authentication_enable_option2
                )
            )
            bundle.putString(
                "negativeBtnString",
                fragment.getString(
                    com.daltelor.R.string.payment_authentication_enable_option1
                )
            )

            dialog.arguments = bundle
            dialog.setIconResId(
                com.norvitix.android.R.drawable.a_common_tips
            )

            dialog.setPositiveClickListener { view -> openSecuritySettings(it, view) }
            // Dismissing any dialog already registered under the same tag in the child fragment
            // manager keeps repeated calls from stacking dialogs.
            val tag = it.childFragmentManager
                .findFragmentByTag(
                    CommonConfirmDialogFragment::class.java.name
                )
            if (tag is DialogFragment) {
                tag.dismiss()
            }
            dialog.show(
                it.childFragmentManager,
                CommonConfirmDialogFragment::class.java.name
            )
        }
    }

    /**
     * Tries the set-new-password screen, then security settings, then the main settings page,
     * moving on when the previous start throws, for example because no activity handles the
     * intent. Only the first two report back under SET_NEW_PASSWORD_REQUEST_CODE.
     */
    private fun openSecuritySettings(fragment: NorviTixSuperFragment, view: View) {
        runCatching {
            fragment.startActivityForResult(
                Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD), SET_NEW_PASSWORD_REQUEST_CODE
            )
        }.onFailure {
            runCatching {
                Log.e("Failed with first attempt.", it)
                fragment.startActivityForResult(
                    Intent(Settings.ACTION_SECURITY_SETTINGS), SET_NEW_PASSWORD_REQUEST_CODE
                )
            }.onFailure {
                // A failure of this last attempt is caught and discarded, so the function never
                // throws.
                runCatching {
                    Log.e("All settings error. Just open settings.", it)
                    fragment.startActivity(Intent(Settings.ACTION_SETTINGS))
                }
            }
        }
    }

    private fun checkDeviceCredential(fragment: NorviTixSuperFragment?) {
        fragment ?: return
        val context = fragment.context ?: return

        // If the service is unavailable, the safe cast yields null, which is handled the same as
        // an insecure keyguard and leads to the dialog.
        val keyguardManager =
            context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
        if (keyguardManager?.isKeyguardSecure == true) {
            // This branch runs only when a secure lock exists, which is the case in which
            // createConfirmDeviceCredentialIntent returns an intent. The outcome arrives in
            // onActivityResult under KEYGUARD_REQUEST_CODE and is not posted to authResult.
            fragment.startActivityForResult(
                keyguardManager.createConfirmDeviceCredentialIntent(
                    context.getString(com.daltelor.R.string.setting_payment_authentication),
                    context.getString(com.daltelor.R.string.payment_authentication_enable_message_an)
                ), KEYGUARD_REQUEST_CODE
            )
        } else {
            showEnableDialog(fragment, false)
        }
    }

    /**
     * @return True if device support biometrics, false otherwise.
     */
    fun canUseBiometrics(): Boolean {
        // Looks up the application instance
        return BiometricManager.from(
            (NorviTixApplication.dispatch(
                arrayOf<Any>(),
                -2146534999,
                2146535001,
                System.currentTimeMillis().toInt()
            ) as NorviTixApplication).applicationContext
        )
            .canAuthenticate() == 0
    }

    private fun isMarshmallowOrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    private fun isQOrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    /**
     * Uses the deprecated FingerprintManager. It returns false below API 23 and when the service
     * is missing.
     */
    @Suppress("DEPRECATION")
    fun hasFingerprintHardware(context: Context): Boolean {
        if (isMarshmallowOrLater()) {
            val fingerprintManager =
                context.applicationContext.getSystemService(Context.FINGERPRINT_SERVICE) as? FingerprintManager
            return fingerprintManager?.isHardwareDetected == true
        }
        return false
    }

    /**
     * Same gating as hasFingerprintHardware, but it checks for at least one enrolled fingerprint.
     */
    @Suppress("DEPRECATION")
    fun hasEnrolledFingerprints(context: Context): Boolean {
        if (isMarshmallowOrLater()) {
            val fingerprintManager =
                context.applicationContext.getSystemService(Context.FINGERPRINT_SERVICE) as? FingerprintManager
            return fingerprintManager?.hasEnrolledFingerprints() == true
        }
        return false
    }

    /**
     * The face feature flag is queried only on API 29 and later. Earlier versions always return
     * false.
     */
    fun hasFaceHardware(context: Context): Boolean {
        var hasFaceFeature = false
        if (isQOrLater()) {
            hasFaceFeature = context.applicationContext.packageManager.hasSystemFeature(
                "android.hardware.biometrics.face"
            )
        }
        return hasFaceFeature
    }
}
