/*
 * Connects the activation screen to its view model. inflateView builds the data binding, creates
 * the view model and sets onReady, a closure that opens the biometric prompt with the enable flag
 * read from the arguments. initView runs onReady once per fragment instance. The view model's
 * click listener runs it again on each action click. When loginResult turns true, the fragment
 * replaces itself in the container with the success fragment.
 */
package com.norvitix.android.ui.activity.settings.biometric

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import unnamed.FragmentActivateBiometricLoginBinding

class ActivateBiometricLoginFragment : NorviTixSuperFragment() {

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): ActivateBiometricLoginFragment {
            val result = ActivateBiometricLoginFragment()
            result.arguments = bundle
            return result
        }

        private fun onActionClick(fragment: ActivateBiometricLoginFragment, view: View) {
            fragment.onReady?.invoke()
        }

        const val LOGIN_AUTH_ENABLE_KEY = "LOGIN_AUTH_ENABLE"
    }

    /**
     * Makes the prompt open automatically only on the first initView call, not on later ones.
     */
    private var initialized = false

    private var binding: FragmentActivateBiometricLoginBinding? = null

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_activate_biometric_login
    }

    override fun initView() {
        if (!initialized) {
            initialized = true
            onReady?.invoke()
        }
    }

    override fun loadData() { }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View? {

        val ub = FragmentActivateBiometricLoginBinding.inflate(inflater, container, attachToRoot)
        ub.lifecycleOwner = viewLifecycleOwner
        val viewModel = ViewModelProvider(this)[ActivateBiometricLoginViewModel::class.java]

        // Enables login auth unless the arguments explicitly set LOGIN_AUTH_ENABLE to false
        onReady = {
            val isEnable = !(arguments?.getBoolean(LOGIN_AUTH_ENABLE_KEY) == false)
            viewModel.authenticate(this, isEnable)
        }
        // The clicked view is ignored, so each click re-runs the same onReady prompt.
        viewModel.clickListener = View.OnClickListener { view -> onActionClick(this, view) }
        // The initial false value, errors and rejected scans cause no navigation; only a true
        // result moves to the success screen.
        viewModel.loginResult.observe(viewLifecycleOwner) {
            if (it) {
                activity?.supportFragmentManager?.beginTransaction()
                        ?.replace(R.id.container, ActivateBiometricLoginSuccessFragment())
                        ?.commitAllowingStateLoss()
            }
        }

        ub.setViewModel(viewModel)
        binding = ub
        return ub?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
    }

    /**
     * Assigned in inflateView; it captures the view model and this fragment's arguments.
     */
    private var onReady: (() -> Unit)? = null
}
