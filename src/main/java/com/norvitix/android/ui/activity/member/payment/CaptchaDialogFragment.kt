/*
 * Shows a bottom-sheet web view and passes its outcome back through the host activity's fragment
 * manager. While the view exists, a listener waits for a result under
 * REQUEST_KEY_INNER_CAPTCHA_WEB, keeps its bundle and dismisses the sheet. Every dismissal then
 * publishes a result under RESULT_KEY_CAPTCHA_DIALOG.
 */
package com.norvitix.android.ui.activity.member.payment

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.WebViewBottomSheetDialogFragment

class CaptchaDialogFragment : WebViewBottomSheetDialogFragment() {
    companion object {
        const val TAG = "CaptchaDialogFragment"
        const val RESULT_KEY_CAPTCHA_DIALOG = "REQ_CAPTCHA_DIALOG"
        const val REQUEST_KEY_INNER_CAPTCHA_WEB = "REQ_INNER_CAPTCHA_WEB"
        const val ARG_IS_SUCCESS = "ARG_IS_SUCCESS"
        const val ARG_RESULT_URL = "ARG_RESULT_URL"
    }

    /**
     * Stays null if the sheet is closed without an inner result, and onDismiss turns that null
     * into a failure result.
     */
    private var resultBundle: Bundle? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener(
            REQUEST_KEY_INNER_CAPTCHA_WEB, viewLifecycleOwner
        ) { s, bundle ->
            when (s) {
                REQUEST_KEY_INNER_CAPTCHA_WEB -> {
                    resultBundle = bundle
                    // The bundle is stored before dismiss() because onDismiss reads it.
                    dismiss()
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.supportFragmentManager?.run {
            // Without a result from the inner web page, report failure
            setFragmentResult(RESULT_KEY_CAPTCHA_DIALOG, resultBundle ?: Bundle().apply { putBoolean(ARG_IS_SUCCESS, false) })
        }
    }

    override fun getThemeResId(): Int {
        return R.style.CaptchaBottomSheetDialog
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_captcha_dialog
    }
}
