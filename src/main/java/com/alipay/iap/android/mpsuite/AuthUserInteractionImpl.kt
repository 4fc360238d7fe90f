/*
 * Asks the user for OAuth consent by showing a confirm dialog with a fixed title and ok and cancel
 * button labels. It reports true through the callback when the positive button is clicked and
 * false when the negative button is clicked.
 */
package com.alipay.iap.android.mpsuite

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alipay.iap.android.mpsuite.oauth.IOAuthUserInteraction
import com.alipay.iap.android.wallet.acl.base.APIContext
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment

class AuthUserInteractionImpl : IOAuthUserInteraction {
    override fun askUserForConsent(
        activityContext: Context,
        appId: String,
        name: String,
        logo: String,
        scopes: Set<String>,
        extendedInfo: Map<String, String>,
        apiContext: APIContext,
        callback: IOAuthUserInteraction.Callback
    ) {
        // The dialog is added only when the context is a FragmentActivity; with any other context
        // nothing is shown and the callback is never called. commitAllowingStateLoss lets the add
        // go through even after the activity has saved its state, at the cost of the dialog not
        // being restored.
        val fragment = CommonConfirmDialogFragment()
        fragment.arguments = Bundle().apply {
            putString("title", "User Consent")
            putString("positiveBtnString", activityContext.getString(com.daltelor.R.string.ok))
            putString("negativeBtnString", activityContext.getString(com.talnenor.ui.R.string.cancel))
        }
        fragment.setPositiveClickListener(View.OnClickListener {
            callback.result(true)
        })
        fragment.setNegativeClickListener(View.OnClickListener {
            callback.result(false)
        })
        (activityContext as? FragmentActivity)?.let { activity ->
            activity.supportFragmentManager.beginTransaction()
                    .add(fragment, CommonConfirmDialogFragment::class.java.name)
                    .commitAllowingStateLoss()
        }
    }
}
