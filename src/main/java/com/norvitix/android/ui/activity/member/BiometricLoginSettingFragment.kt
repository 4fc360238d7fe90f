/*
 * Shows a biometric login switch bound to the view model's biometricLoginEnabled LiveData and
 * reacts to each change after the first. Turning the switch on starts password verification, and
 * an OK result then starts the activation screen. Turning it off clears the stored setting
 * straight away. Results from both screens write back into the same LiveData, so a reset to false
 * also passes through the observer and clears the stored setting.
 */
package com.norvitix.android.ui.activity.member

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.settings.biometric.ActivateBiometricLoginActivity
import com.norvitix.android.ui.activity.settings.biometric.BiometricPasswordVerifyAccountActivity
import com.belritec.util.Log
import unnamed.FragmentBiometricLoginSettingBinding

class BiometricLoginSettingFragment : NorviTixSuperFragment() {

    companion object {
        /**
         * The two request codes let onActivityResult tell the password step apart from the
         * activation step.
         */
        const val REQUEST_VERIFY_PASSWORD = 5654
        const val REQUEST_ACTIVATE_BIOMETRIC_LOGIN = 5655

        @JvmStatic
        fun newInstance(bundle: Bundle?) = BiometricLoginSettingFragment().apply {
            arguments = bundle
        }
    }

    // The first value emitted by the observer is the stored state, not a user toggle
    private var skipNotifyInitialValue: Boolean = true

    /**
     * Stays null until inflateView runs, so every later use goes through a safe call.
     */
    private var binding: FragmentBiometricLoginSettingBinding? = null

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_biometric_login_setting
    }

    override fun loadData() {
    }

    override fun inflateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            rootViewLayoutId,
            parent,
            attachToParent
        )
        binding?.let { binding ->
            binding.lifecycleOwner = viewLifecycleOwner
            val viewModelProvider = ViewModelProvider(this)
            val viewModel = viewModelProvider.get(BiometricLoginSettingViewModel::class.java).apply {
                // Reacts to every value written to the LiveData, including the ones
                // onActivityResult writes. True starts the verify flow, and false disables login
                // auth in SettingManager.
                biometricLoginEnabled.observe(viewLifecycleOwner, Observer {
                    Log.i("Turn login auth: $it")
                    it?.also {
                        if (!skipNotifyInitialValue) {
                            if (it) {
                                startPasswordVerify()
                            } else {
                                biometricHelper.setLoginAuthEnabled(false)
                            }
                        }
                    }
                    // Cleared after any emission, even a null one, so only the first value is
                    // skipped. That first value is the state the view model seeded in its init.
                    skipNotifyInitialValue = false
                })
            }
            binding.viewModel = viewModel
            return binding.rootLayout
        }
        return null
    }

    override fun initView() {
        binding?.run {
            // Leaves initView without hiding the keyboard or setting the title when the layout has
            // no root view.
            val hostView = rootLayout ?: return
            hideKeyboard(hostView)
            activity?.apply {
                setTitle(R.string.setting_biometricauthen_title)
            }
        }
    }

    private fun startActivateBiometricLogin() {
        startActivityForResult(
            Intent(activity, ActivateBiometricLoginActivity::class.java),
            REQUEST_ACTIVATE_BIOMETRIC_LOGIN
        )
    }

    private fun startPasswordVerify() {
        // Passes the caller's argument through unchanged and falls back to false when the fragment
        // has no arguments.
        val enableBiometricLogin = arguments?.getBoolean("EXTRA_SETTING_ENABLE_BIO_LOGIN") ?: false

        val intent = Intent(activity, BiometricPasswordVerifyAccountActivity::class.java)
            .also {
                it.putExtra("EXTRA_SETTING_ENABLE_BIO_LOGIN", enableBiometricLogin)
            }
        startActivityForResult(
            intent,
            REQUEST_VERIFY_PASSWORD
        )
    }

    private fun hideKeyboard(view: View) {
        val applicationContext = activity?.applicationContext ?: return
        // The safe cast makes hideKeyboard do nothing when no InputMethodManager is returned.
        val imm = applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_ACTIVATE_BIOMETRIC_LOGIN -> {
                // Any result other than OK, including a cancel, turns the switch back off. Through
                // the observer this also disables the stored setting.
                if (resultCode != Activity.RESULT_OK) {
                    binding?.viewModel?.biometricLoginEnabled?.value = false
                }
            }
            REQUEST_VERIFY_PASSWORD -> {
                if (resultCode == Activity.RESULT_OK) {
                    // After a password reset, the switch is set back to the stored state instead
                    // of going on to activation.
                    if (data?.getBooleanExtra("EXTRA_IS_RESET_PASSWORD", false) == true) {
                        binding?.viewModel?.biometricLoginEnabled?.run {
                            value = binding?.viewModel?.biometricHelper?.isLoginAuthEnabled() ?: false
                        }
                    } else {
                        startActivateBiometricLogin()
                    }
                } else {
                    binding?.viewModel?.biometricLoginEnabled?.value = false
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
