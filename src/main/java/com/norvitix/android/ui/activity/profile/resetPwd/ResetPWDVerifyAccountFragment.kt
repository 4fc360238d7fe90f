/*
 * Runs the account verification page of the password reset flow. Once the view is inflated,
 * loadData seeds a view model shared with the host activity from the fragment arguments, then
 * observes its LiveData. Navigation events start activities for a result, loading toggles a
 * dialog, and messages show a snackbar. A 499 error opens a captcha whose request id resends the
 * verification code. onActivityResult then either moves on to editing the password or ends the
 * flow with the result.
 */
package com.norvitix.android.ui.activity.profile.resetPwd

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.ApiManagerKt.handle499Error
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import unnamed.AccountAction
import unnamed.FragmentResetPwdVerifyAccountBinding
import unnamed.NavigationEvent
import unnamed.CaptchaDialogHelper
import unnamed.ToastUtils
import unnamed.SnackbarBuilder

/**
 * Account verification page of the reset password flow.
 */
class ResetPWDVerifyAccountFragment(): NorviTixSuperFragment() {
    /**
     * Set in onCreateView, so initViewModel and the observers, which read it, must run after the
     * view exists.
     */
    private lateinit var binding: FragmentResetPwdVerifyAccountBinding
    /**
     * Taken from the host activity's ViewModelProvider, so it outlives this fragment's view; null
     * until initViewModel runs or when no activity is attached.
     */
    private var viewModel: ResetPWDVerifyAccountViewModel? = null

    companion object {
        fun newInstance(extras: Bundle?): ResetPWDVerifyAccountFragment {
            val argument = extras
            // The extras bundle itself becomes the arguments, carrying keys such as phoneNum,
            // phoneCode, phoneAreaCodeId and config.
            return ResetPWDVerifyAccountFragment().also { it.arguments = argument }
        }
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_reset_pwd_verify_account
    }

    override fun initView() {

    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getRootViewLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // rootView is handed to the base class, which holds its own reference to the inflated
        // layout.
        rootView = binding.root
        initView()
        return binding.root
    }

    private fun initViewModel() {
        activity?.let {
            viewModel = ViewModelProvider(it).get(ResetPWDVerifyAccountViewModel::class.java)
            viewModel?.apply {
                regionId.value = mRegionID
                phoneNumber.value = arguments?.getString("phoneNum")
                (arguments?.getParcelable<AccountAction>("config"))?.let { config -> verifyType = config.actionName }
                // The region found from mRegionID is only a fallback for phoneCode, used when the
                // arguments carry no code.
                val region =
                    mRegionID.let { it1 ->
                        RegionManager.getInstance(it.applicationContext)
                            .getPhoneAreaByRegionId(it1)
                    }
                // phoneCode may be passed as an Int or as a String such as "+852"
                if(arguments?.getInt("phoneCode",-1) != -1) {
                    phoneCode.value = arguments?.getInt("phoneCode",-1)
                } else if(arguments?.getString("phoneCode")!= null){
                    val code = arguments?.getString("phoneCode")
                    // Non-null is already checked above; for example "+852" becomes "852" and then
                    // 852, while a non-numeric string throws NumberFormatException.
                    if(code!!.indexOf("+")!=-1) {
                        phoneCode.value = code?.replace("+","")?.toInt()
                    } else {
                        phoneCode.value = code?.toInt()
                    }
                } else {
                    region?.let { res ->  phoneCode.value = res.phoneAreaCode }
                }
                // getInt without a default yields 0 when the key is missing, or null when there
                // are no arguments.
                phoneAreaCodeId.value = arguments?.getInt("phoneAreaCodeId")
                // Falls back to 852 when no argument and no region supplied a code.
                phoneCode.value = phoneCode.value ?: 852
            }
            binding.viewModel = viewModel
        }
    }
    override fun loadData() {
        // The view model must exist before observing, since observeViewModel does nothing on a
        // null viewModel.
        initViewModel()
        observeViewModel()
    }
    private fun observeViewModel() {
        viewModel?.navigationEvent?.observe(viewLifecycleOwner) { navigationEvent ->
            navigationEvent?.let { openTargetActivity(it) }
        }
        viewModel?.isLoading?.observe(viewLifecycleOwner) { isLoading ->
            isLoading?.let { handleLoading(isLoading) }
        }
        viewModel?.errorMessage?.observe(viewLifecycleOwner) { errorMessage ->
            errorMessage?.let { SnackbarBuilder.showMessage(binding.root, it, com.norvitix.android.R.drawable.common_toast_error) }
        }
        viewModel?.errorModel?.observe(viewLifecycleOwner) { errorData ->
            val activity = activity
            if (errorData != null && activity is NorviTixSuperActivity) {
                // The callback sends the verification code again with the captcha request id once
                // the captcha is solved.
                handle499Error(activity, errorData, object : CaptchaDialogHelper.CaptchaResultCallback {
                    override fun onReceived(captchaRequestId: String?) {
                        viewModel?.sendVerifyCode(captchaRequestId)
                    }
                })
            }
        }
    }

    private fun openTargetActivity(navigationEvent: NavigationEvent) {
        val intent: Intent = Intent(context, navigationEvent.targetActivity.java)
        navigationEvent.getBundle()?.let {
            intent.putExtras(it)
        }
        // The event's requestCode decides which branch of onActivityResult handles the reply.
        startActivityForResult(intent, navigationEvent.requestCode)
    }

    private fun handleLoading(isLoading: Boolean) {
        if (isLoading) showLoadingDialog(false) else dismissLoadingDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Request 1 moves to the edit password step only on RESULT_OK with non-null data;
            // RESULT_OK without data does nothing.
            1 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        if (data != null) {
                            viewModel?.navigateToEditPassword()
                        }
                    }

                    else -> super.onActivityResult(requestCode, resultCode, data)
                }
            }

            // Request 2 success shows a toast, passes RESULT_OK to the caller and closes the flow;
            // cancel goes back, and other result codes are ignored.
            2 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        ToastUtils.showToast(
                            context,
                            getString(R.string.myor_changed_password_successful_toast)
                        )
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    }

                    Activity.RESULT_CANCELED -> {
                        activity?.onBackPressed()
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }


}
