/*
 * Shows a bottom-sheet prompt about a booking no-show, offering either a confirmation or an
 * appeal. onCreateView builds the binding and view model, wires both buttons to private helpers,
 * and only then calls initView, which needs the binding field to be set. The positive button opens
 * a confirmation dialog that cannot be cancelled. Its OK button calls dismissAppeal, and observers
 * on the view model's LiveData close the host with RESULT_OK on success or show an error. The
 * negative button opens the appeal page for a result, or finishes at once when there is no page.
 * The booking id travels in the fragment arguments from newInstance to loadData and retryLoad.
 */
package com.norvitix.android.ui.activity.notification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.manager.Sr1Constant
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.base.SingleButtonConfirmDialogFragment
import com.norvitix.android.ui.activity.webview.WebViewActivity

import unnamed.FragmentNoShowPromptBinding
import unnamed.ScreenUtils
import unnamed.ToastUtils

class NoShowPromptFragment : NorviTixSuperFragment() {
    private lateinit var binding: FragmentNoShowPromptBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This local binding shadows the field and is copied into it further down.
        val binding = FragmentNoShowPromptBinding.inflate(LayoutInflater.from(context))
        // Obtains the application instance for the view model
        val application = NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication
        val viewModel = NoShowPromptFragmentViewModel(application)
        // The lambdas pass the view model, this fragment and the clicked view into the helpers, so
        // those helpers use only their parameters and members reached through them.
        viewModel.positiveClickListener = View.OnClickListener { showConfirmDialog(viewModel, this, it) }
        viewModel.negativeClickListener = View.OnClickListener { openAppealOrFinish(viewModel, this, it) }
        binding.viewModel = viewModel
        // The view lifecycle owner lets LiveData-bound expressions in the layout refresh, and
        // stops them when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding
        rootView = this.binding.root

        initView()

        return this.binding.root
    }

    private fun showConfirmDialog(viewModel: NoShowPromptFragmentViewModel, fragment: NoShowPromptFragment, v: View) {
        val dialogFragment = SingleButtonConfirmDialogFragment()
        dialogFragment.arguments = Bundle().apply {
            putString("message", fragment.getString(R.string.booking_no_show_confirmation_dialog))
            putString("btnString", fragment.getString(R.string.booking_no_show_confirmation_ok))
        }
        // With cancelling turned off, neither back nor an outside touch closes the dialog; only a
        // success result dismisses it.
        dialogFragment.isCancelable = false
        dialogFragment.setOkListener { confirmNoShow(viewModel, fragment, it) }
        // A value of true closes the dialog, shows the confirmation toast and closes the host
        // activity.
        viewModel.dismissSuccess.observe(fragment.viewLifecycleOwner, Observer {
            if (it == true) {
                dialogFragment.dismiss()
                fragment.showMessageAndClose(fragment.getString(R.string.booking_seat_count_confirmation_toast))
            }
        })
        viewModel.dismissResultCode.observe(fragment.viewLifecycleOwner, Observer {
            if (it != null) {
                // 1 means success; any other code is shown as a connection error with a retry
                if (it == 1) {
                    fragment.showMessageAndClose(fragment.getString(R.string.booking_seat_count_confirmation_toast))
                } else {
                    // The retry action runs retryLoad, which fetches the appeal again with the
                    // booking id from the arguments.
                    fragment.showConnectionError(it,
                        { view -> retryLoad(fragment, viewModel, view) }, R.color.w, 17)
                }
            }
        })
        // Any non-null fetch result, whatever its value, shows the generic API error toast.
        viewModel.fetchResultCode.observe(fragment.viewLifecycleOwner, Observer {
            if (it != null) {
                ToastUtils.showIconToast(fragment.context, Gravity.BOTTOM, fragment.getString(R.string.empty_general_api_error_message), R.drawable.common_toast_error)
            }
        })
        // If the fragment is not attached to an activity, the dialog is never added or shown.
        fragment.activity?.supportFragmentManager?.beginTransaction()?.let {
            it.add(dialogFragment, SingleButtonConfirmDialogFragment::class.java.name).commitAllowingStateLoss()
        }
    }

    private fun confirmNoShow(viewModel: NoShowPromptFragmentViewModel, fragment: NoShowPromptFragment, v: View) {
        viewModel.dismissAppeal(fragment.mRegionID)
    }

    private fun openAppealOrFinish(viewModel: NoShowPromptFragmentViewModel, fragment: NoShowPromptFragment, v: View) {
        val intent = Intent(v.context, WebViewActivity::class.java)

        // An empty appeal URL is treated the same as a missing one, so that case takes the finish
        // branch.
        val appealUrl = viewModel.bookingModel.value?.appeal?.appealUrl?.let { appealUrl ->
            appealUrl.takeIf { it.isNotEmpty() }
        }

        if (appealUrl != null) {
            intent.putExtra("type", WebViewActivity.WebViewType.COMMON)
            // Every "#opensafari" marker is removed before loading, so "abc#opensafari" becomes
            // "abc".
            intent.putExtra("url", appealUrl.replace("#opensafari", ""))
            // The web view's result returns to onActivityResult under REQUEST_APPEAL.
            fragment.startActivityForResult(intent, REQUEST_APPEAL)
        } else {
            fragment.activity?.setResult(Activity.RESULT_OK)
            fragment.activity?.finish()
        }
    }

    private fun retryLoad(fragment: NoShowPromptFragment, viewModel: NoShowPromptFragmentViewModel, v: View) {
        fragment.arguments?.let { arguments ->
            arguments.getString(Sr1Constant.BOOKING_ID)?.let { bookingId ->
                viewModel.fetchAppeal(bookingId)
            }
        }
    }

    /**
     * The result is set before onBackPressed so that, if this closes the activity, the caller
     * receives RESULT_OK.
     */
    private fun showMessageAndClose(message: String) {
        ToastUtils.showToast(context, message)

        activity?.let {
            it.setResult(Activity.RESULT_OK)
            it.onBackPressed()
        }
    }

    override fun initView() {
        val height = ScreenUtils.getScreenHeight(context)

        val bottomSheetBehavior = BottomSheetBehavior.from(binding.rootLayout)
        // The peek height is half the screen height, using integer division; for example, 1921
        // gives 960. The sheet still opens fully expanded.
        bottomSheetBehavior.peekHeight = height / 2
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Nothing is fetched when the arguments or the booking id are missing.
     */
    override fun loadData() {
        arguments?.let { arguments ->
            arguments.getString(Sr1Constant.BOOKING_ID)?.let { bookingId ->
                binding.viewModel?.fetchAppeal(bookingId)
            }
        }
    }

    override fun getRootViewLayoutId(): Int = R.layout.fragment_no_show_prompt

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result from the appeal page, including a cancel, finishes the host with RESULT_OK.
        if (requestCode == REQUEST_APPEAL) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        const val REQUEST_APPEAL = 6754
        const val DEFAULT_LIMIT = 8
        /**
         * A null bookingId is still stored. Later reads then return null, so loadData and
         * retryLoad skip the fetch.
         */
        fun newInstance(bookingId: String?): NoShowPromptFragment {
            return NoShowPromptFragment()
                .apply {
                    arguments = Bundle()
                        .apply {
                            putString(Sr1Constant.BOOKING_ID, bookingId)
                        }
                }
        }
    }
}
