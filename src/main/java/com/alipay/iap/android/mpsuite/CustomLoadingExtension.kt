/*
 * Provides the container's loading indicator as one Dialog holding a transparent loading view with
 * a tinted progress bar. show builds the dialog lazily on the first call and on later calls only
 * updates cancelability before showing it again. dismiss, and a back press while the dialog is
 * showing, drop the instance, so the next show builds a new one with the context it is given.
 */
package com.alipay.iap.android.mpsuite

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.alibaba.griver.api.ui.loadingview.GriverLoadingViewExtension
import com.norvitix.android.R

class CustomLoadingExtension : GriverLoadingViewExtension {
    private var dialog: Dialog? = null

    override fun show(context: Context, text: String, cancelable: Boolean) {
        // While a dialog is held, a later show reuses it even when it is called with a different
        // context.
        if (dialog == null) {
            dialog = Dialog(context, R.style.progress_dialog)
            val v = LayoutInflater.from(context).inflate(R.layout.loading_view, null).apply {
                visibility = View.VISIBLE
                setBackgroundColor(Color.TRANSPARENT)
                findViewById<ProgressBar>(com.facebook.R.id.progress_bar)
                        .indeterminateDrawable
                        .setColorFilter(ContextCompat.getColor(context, com.norvitix.mpsdk.R.color.gy), PorterDuff.Mode.SRC_IN)
            }
            dialog?.setContentView(v)
        }
        // The same flag controls both the back key and touches outside the dialog.
        dialog?.setCancelable(cancelable)
        dialog?.setCanceledOnTouchOutside(cancelable)
        dialog?.show()
    }

    override fun dismiss() {
        dialog?.dismiss()
        // Clearing the field makes the next show inflate a fresh dialog.
        dialog = null
    }

    /**
     * Returns true only if a showing dialog was dismissed; the instance is then cleared.
     */
    override fun onBackPressed(): Boolean {
        dialog?.let {
            if (it.isShowing) {
                it.dismiss()
                dialog = null
                return true
            }
        }
        return false
    }

}
