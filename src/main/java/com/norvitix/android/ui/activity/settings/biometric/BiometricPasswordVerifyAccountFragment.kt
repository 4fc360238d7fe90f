/*
 * Shows a password screen that re-verifies the signed-in account, optionally as part of account
 * deletion or enabling biometric login. inflateView creates the data binding, gets the view model
 * scoped to this fragment, copies two boolean arguments into it and wires its submit listener and
 * observers. Submitting through the button or the keyboard's Done action calls the view model's
 * login with mRegionID. When loginSuccess becomes true, the host activity is finished with
 * RESULT_OK. The binding is released in onDestroy.
 */
package com.norvitix.android.ui.activity.settings.biometric

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import unnamed.FragmentBiometricPasswordVerifyAccountBinding

class BiometricPasswordVerifyAccountFragment : NorviTixSuperFragment() {
    /**
     * Set in inflateView and cleared in onDestroy; every other use goes through safe calls, so
     * those calls do nothing while it is null.
     */
    private var binding: FragmentBiometricPasswordVerifyAccountBinding? = null

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_biometric_password_verify_account
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): View? {
        binding = FragmentBiometricPasswordVerifyAccountBinding.inflate(inflater, container, attachToParent)
            .apply {
                // Without a lifecycle owner, LiveData bound in the layout would not push updates
                // to the views.
                lifecycleOwner = viewLifecycleOwner
                viewModel = ViewModelProvider(this@BiometricPasswordVerifyAccountFragment).get(BiometricPasswordVerifyAccountViewModel::class.java)
                    .apply {
                        // A missing arguments bundle or a missing key both give false.
                        isAccountDeletion.value = arguments?.getBoolean("EXTRA_IS_ACCOUNT_DELETION", false) ?: false
                        clickListener = View.OnClickListener {
                            // hide keyboard
                            activity?.currentFocus?.let { hideKeyboard(it) }
                            login(mRegionID)
                        }
                        // Observers use viewLifecycleOwner, so they are dropped when the view is
                        // destroyed rather than piling up on reuse.
                        isLoading.observe(viewLifecycleOwner, {
                            val visibility = if (it) View.VISIBLE else View.GONE
                            showLoadingView(visibility)
                        })

                        // Only true acts; a false or repeated value leaves the screen open.
                        loginSuccess.observe(viewLifecycleOwner, { isSuccess ->
                            if (isSuccess) {
                                activity?.let {
                                    it.setResult(Activity.RESULT_OK)
                                    it.finish()
                                }
                            }
                        })

                        // Null only when there is no arguments bundle; an absent key reads as
                        // false.
                        isBioLoginEnabled.value = arguments?.getBoolean("EXTRA_SETTING_ENABLE_BIO_LOGIN")
                    }

            }

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Detaches the binding from its view model and observers before the reference is dropped.
        binding?.unbind()
        binding = null
    }

    override fun initView() {
        // Done runs the same login as the button; returning true consumes the action, while any
        // other action returns false and keeps default handling.
        binding?.passwordInput?.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard(v)
                binding?.viewModel?.login(mRegionID)
                return@OnEditorActionListener true
            }
            false
        })
        binding?.passwordInput?.let {
            it.requestFocus()
            // The keyboard request is posted 100 ms after focus is requested instead of being made
            // at once.
            it.postDelayed({ showKeyboard(it) }, 100)
        }
    }

    override fun loadData() {

    }

    /**
     * Returns null when there is no activity or input service, otherwise the result of
     * hideSoftInputFromWindow.
     */
    private fun hideKeyboard(view: View): Boolean? {
        val inputPlugin: InputMethodManager? =
            activity
                ?.applicationContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

        return inputPlugin?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun showKeyboard(view: View): Boolean? {
        val inputMgr: InputMethodManager? =
            activity?.applicationContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        return inputMgr?.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): BiometricPasswordVerifyAccountFragment {
            return BiometricPasswordVerifyAccountFragment().apply {
                arguments = args
            }
        }
    }
}
