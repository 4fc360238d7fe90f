/*
 * Lets the user turn payment authentication on or off after a biometric or device-credential
 * check. The view model's authEnabled LiveData holds the requested state. Its observer calls
 * applyPaymentAuth, which compares that state with the stored SettingManager flag. Only when the
 * two differ does it open a BiometricPrompt, the keyguard credential screen or a dialog that leads
 * to the system security settings. Each result path writes the stored flag first and authEnabled
 * second, so the observer's next call finds them equal and stops. onResume clears the flag when
 * the device is no longer secure, and onActivityResult handles the return from the credential and
 * settings screens.
 */
package com.norvitix.android.ui.activity.settings.biometric

import android.app.Activity
import android.app.KeyguardManager
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.belritec.util.Log

import unnamed.BiometricSetupHelper
import unnamed.FragmentBiometricSettingsBinding
import com.norvitix.android.manager.SettingManager

class BiometricSettingsFragment : NorviTixSuperFragment() {
    companion object {
        @JvmStatic
        fun create(args: Bundle?): BiometricSettingsFragment {
            return BiometricSettingsFragment().apply {
                arguments = args
            }
        }

        /**
         * Request code for the keyguard credential screen; onActivityResult treats RESULT_OK as
         * enabling payment auth and any other result as disabling it.
         */
        const val REQUEST_PIN: Int = 1225

        /**
         * Request code shared by the first two intents in openPasswordSettings; on return,
         * enabling is tried again if the device has become secure.
         */
        const val REQUEST_SECURITY_SETUP: Int = 1224

        /**
         * Tries the new-password screen, then the security settings, then falls back to general
         * settings. A failure at the last step is ignored.
         */
        private fun openPasswordSettings(
            fragment: BiometricSettingsFragment,
            anchorView: View?
        ) {
            try {
                // try security settings first
                val intent = Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD)
                // startActivityForResult throws when no activity handles the intent, which moves
                // control to the next fallback.
                fragment.startActivityForResult(intent, REQUEST_SECURITY_SETUP)
            } catch (e: Throwable) {
                try {
                    Log.e("Failed with first attempt.", e)
                    // then the security settings screen
                    val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
                    fragment.startActivityForResult(intent, REQUEST_SECURITY_SETUP)
                } catch (e: Throwable) {
                    try {
                        Log.e("All settings error. Just open settings.", e)
                        // just open settings
                        val intent = Intent(Settings.ACTION_SETTINGS)
                        // Plain startActivity, so this last fallback sends no result back to
                        // onActivityResult.
                        fragment.startActivity(intent)
                    } catch (e: Throwable) {
                        // omit.
                    }
                }
            }
        }
    }

    override fun getRootViewLayoutId(): Int = R.layout.fragment_biometric_settings

    override fun initView() {
    }

    override fun loadData() {
    }

    private var binding: FragmentBiometricSettingsBinding? = null

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View? {
        binding = DataBindingUtil.inflate<FragmentBiometricSettingsBinding>(
            inflater,
            R.layout.fragment_biometric_settings,
            container,
            attachToRoot
        )
        // The view model is scoped to this fragment, so it outlives view recreation, while the
        // observer is tied to the view lifecycle and removed when the view is destroyed.
        binding?.let { inflated ->
            inflated.lifecycleOwner = viewLifecycleOwner
            val vm = ViewModelProvider(this)[BiometricSettingsViewModel::class.java]
            // On first observe the current value is delivered; it equals the stored flag, so
            // applyPaymentAuth returns without prompting. Null values are ignored.
            vm.authEnabled.observe(viewLifecycleOwner, Observer {
                Log.i("Turn payment auth: $it")
                if (it != null) {
                    applyPaymentAuth(vm.settings, it)
                }
            })
            inflated.viewModel = vm
        }
        return binding?.rootLayout
    }

    override fun onResume() {
        super.onResume()
        // Without a context the fragment is not attached, so nothing is checked.
        val ctx = context ?: return
        if (!BiometricSetupHelper.isDeviceSecure(ctx)) {
            binding?.viewModel?.let {
                if (it.settings.paymentAuthEnabled == true) {
                    Log.i("Device disabled security settings. Reset payment auth.")
                    // The stored flag is cleared before the LiveData, so the observer sees
                    // matching values and opens no prompt.
                    it.settings.paymentAuthEnabled = false
                    it.authEnabled.value = false
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once the binding is dropped, callbacks that arrive later reach null through the safe
        // calls and do nothing.
        binding?.unbind()
        binding = null
    }

    private fun applyPaymentAuth(settings: SettingManager, enabled: Boolean) {
        val activity = activity ?: return
        // The early return stops the loop that forms when result paths write authEnabled. For
        // example, after a successful prompt stores true and posts true, the observer calls here
        // with true, finds true stored and returns. A null stored flag counts as false.
        if ((settings.paymentAuthEnabled == true) == enabled) {
            Log.d("Already set payment auth: $enabled")
            return
        }
        Log.d("Ask to set payment auth: $enabled")

        // Device credentials are allowed as well as biometrics, which is why the prompt is still
        // used when no biometric hardware is usable but the device is secure.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(activity.getString(R.string.setting_payment_authentication))
            .setDeviceCredentialAllowed(true)
            .build()
        val ctx = activity as Context
        // The main executor runs the callbacks on the main thread, where setting LiveData.value is
        // allowed.
        val executor = ContextCompat.getMainExecutor(ctx)
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                Log.e("Authentication error: $errString")
                // Puts authEnabled back to the stored flag; since the two then match, the observer
                // does nothing.
                binding?.viewModel?.authEnabled?.value = settings.paymentAuthEnabled
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // The prompt only opens when the request differs from the stored flag, so flipping
                // the stored flag gives the requested value: stored false, request true, success
                // stores true.
                val set = (settings.paymentAuthEnabled != true)
                Log.i("Authentication succeeded: $set")
                settings.paymentAuthEnabled = set
                binding?.viewModel?.authEnabled?.value = set
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                // Only logged; the stored flag and authEnabled stay as they are until an error or
                // success callback.
                Log.w("Authentication failed")
            }
        }
        val biometricPrompt = BiometricPrompt(activity, executor, callback)
        // Return codes not listed here open no prompt and change nothing.
        when (BiometricManager.from(ctx).canAuthenticate()) {
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                Log.e("Biometric features are currently unavailable.")
                if (BiometricSetupHelper.isDeviceSecure(ctx)) {
                    biometricPrompt.authenticate(promptInfo)
                } else {
                    // With no usable biometric hardware and no secure lock, the keyguard path is
                    // tried, which in turn falls back to the settings dialog.
                    openKeyguardConfirm()
                }
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                Log.w("Biometric none enrolled.")
                if (BiometricSetupHelper.isDeviceSecure(ctx)) {
                    biometricPrompt.authenticate(promptInfo)
                } else {
                    // No biometrics are enrolled and no screen lock is set, so the user is
                    // directed toward the security settings.
                    showConfirmDialog(true)
                }

            }
            BiometricManager.BIOMETRIC_SUCCESS -> {
                Log.d("App can authenticate using biometrics.")
                biometricPrompt.authenticate(promptInfo)
            }
        }
    }

    private fun openKeyguardConfirm() {
        // Starting an activity needs an attached fragment, so this returns when isActive is false
        // or the fragment is detached.
        if (!isActive || isDetached) return
        val ctx = context ?: return
        val keyguardManager = ctx.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
        if (keyguardManager != null && keyguardManager.isKeyguardSecure) {
            val intent = keyguardManager.createConfirmDeviceCredentialIntent(
                ctx.getString(R.string.setting_payment_authentication),
                ctx.getString(R.string.payment_authentication_enable_message_an)
            )
            startActivityForResult(intent, REQUEST_PIN)
        } else {
            showConfirmDialog(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_SECURITY_SETUP -> {
                Log.d("Security setup result: $resultCode")
                // Context is checked first because requireContext throws when the fragment is
                // detached.
                if (context != null) {
                    val ctx = requireContext()
                    if (BiometricSetupHelper.isDeviceSecure(ctx)) {
                        // Tries enabling again with true; applyPaymentAuth returns at once if true
                        // is already stored.
                        binding?.viewModel?.settings?.let { applyPaymentAuth(it, true) }
                    }
                }
            }
            REQUEST_PIN -> {
                Log.d("request pin: $resultCode")
                // Any result other than RESULT_OK stores and posts false; the stored flag is
                // written before the LiveData so the observer stops.
                val result = (resultCode == Activity.RESULT_OK)
                binding?.viewModel?.settings?.paymentAuthEnabled = result
                binding?.viewModel?.authEnabled?.value = result
            }
        }
    }

    private fun showConfirmDialog(forFingerOverPassword: Boolean) {
        val dialog = CommonConfirmDialogFragment()
        val args = Bundle()
        args.putString("message", getString(R.string.payment_authentication_enable_message_an))
        args.putString(
            "positiveBtnString",
            getString(R.string.payment_authentication_enable_option2)
        )
        args.putString(
            "negativeBtnString",
            getString(R.string.payment_authentication_enable_option1)
        )
        dialog.arguments = args
        dialog.setIconResId(R.drawable.a_common_tips)
        dialog.setPositiveClickListener { v ->
            openPasswordSettings(this, v)
        }
        // An earlier dialog with the same tag is dismissed first, so only the new one stays shown
        // from this fragment.
        val currentDialog =
            childFragmentManager.findFragmentByTag(CommonConfirmDialogFragment::class.java.name)
        if (currentDialog is DialogFragment) {
            (currentDialog as DialogFragment).dismiss()
        }
        dialog.show(
            childFragmentManager,
            CommonConfirmDialogFragment::class.java.name
        )
        // Sets authEnabled back to false while the user goes to the settings; if false is stored,
        // the observer returns without prompting.
        binding?.viewModel?.authEnabled?.value = false
    }
}
