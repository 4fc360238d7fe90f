/*
 * Shows one captcha dialog fragment for a request URL and reports the captcha request id back
 * through a callback. showCaptchaDialog shows the dialog and registers a fragment-result listener,
 * bound to the given lifecycle owner, under the result key. handleCaptchaResult then reads the
 * success flag and result URL from the returned bundle.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.norvitix.android.ui.activity.member.payment.CaptchaDialogFragment
import com.belritec.util.Log

object CaptchaDialogHelper {
    @JvmStatic
    fun showCaptchaDialog(
        activity: FragmentActivity?,
        lifecycleOwner: LifecycleOwner?,
        captchaRequestUrl: String?,
        callback: CaptchaResultCallback?
    ) {
        val fm = activity?.supportFragmentManager
        // Showing a fragment after state is saved, or on a destroyed manager, would throw, so the
        // call does nothing in those cases.
        if (lifecycleOwner == null || fm == null || fm.isDestroyed || fm.isStateSaved) {
            return
        }

        val frag = fm.findFragmentByTag("CaptchaDialogFragment")
        // A dialog already added under this tag is showing, so a second one is not stacked on top.
        if (frag?.isAdded == true) return
        val dialog = CaptchaDialogFragment()

        val args = Bundle().apply {
            putString("ARG_REQUEST_URL", captchaRequestUrl)
        }

        dialog.show(fm, "CaptchaDialogFragment")

        fm.setFragmentResultListener(
            "REQ_CAPTCHA_DIALOG",
            lifecycleOwner
        ) { key, bundle -> handleCaptchaResult(args, callback, key, bundle) }

        dialog.arguments = args
    }

    private fun handleCaptchaResult(
        savedInstanceState: Bundle,
        callback: CaptchaResultCallback?,
        key: String,
        bundle: Bundle
    ) {
        when (key) {
            "REQ_CAPTCHA_DIALOG" -> {
                val isSuccess = bundle.getBoolean("ARG_IS_SUCCESS")
                val successUrl = bundle.getString("ARG_RESULT_URL", "")
                // A failed result, or a missing or empty URL (the default is an empty string),
                // ends here without calling the callback.
                if (!isSuccess || successUrl.isEmpty()) {
                    Log.d("dismiss without result")
                    return
                }
                // A URL without the parameter gives a null id, which is still passed on; a parsing
                // exception also becomes null.
                val requestId = runCatching {
                    Uri.parse(successUrl).getQueryParameter("captchaRequestId")
                }.getOrNull()
                callback?.onReceived(requestId)
            }
            else -> {}
        }
    }

    interface CaptchaResultCallback {
        fun onReceived(captchaRequestId: String?)
    }
}
