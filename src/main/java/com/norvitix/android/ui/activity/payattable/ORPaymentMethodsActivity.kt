/*
 * Hosts the payment methods fragment. After the base setup, it shows a short snackbar confirming a
 * guest-mode login or sign-up when the launching intent carries a quick login model.
 */
package com.norvitix.android.ui.activity.payattable

import android.os.Bundle
import com.google.android.material.snackbar.Snackbar
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.PaymentMethodsBaseActivity

import unnamed.SnackbarBuilder
import unnamed.QuickLoginModel

class ORPaymentMethodsActivity : PaymentMethodsBaseActivity() {
    
    /**
     * Returns the fragment class name
     */
    override fun getFragmentClassName(): String {
        return ORPaymentMethodsFragment::class.java.name
    }
    
    /**
     * Shows a login or sign-up success message when a quick login model was passed in
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        
        val ml = getIntent().getParcelableExtra<QuickLoginModel>("ARG_QUICK_LOGIN_MODEL")
        if (ml != null) {
            var title = ""
            // Mode 0 picks the login success text and mode 1 the sign-up text. Any other mode
            // leaves the title empty, and the snackbar is still shown.
            when (ml.mode) {
                0 -> 
                    title = getString(R.string.biz_service_guest_mode_login_successful)
                1 -> 
                    title = getString(R.string.biz_service_guest_mode_sign_up_successful)
            }
            SnackbarBuilder(this, getRootView()).show(Snackbar.LENGTH_SHORT, title, null)
        }
    }
}
