/*
 * Hosts the account verification step used for biometric settings and for account deletion. It
 * places BiometricPasswordVerifyAccountFragment in the container with this activity's extras. The
 * title depends on EXTRA_IS_ACCOUNT_DELETION. The forgot-password link opens ForgotActivity. When
 * that returns OK without the by-email flag, this activity finishes OK with
 * EXTRA_IS_RESET_PASSWORD set to true.
 */
package com.norvitix.android.ui.activity.settings.biometric

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.home.ForgotActivity

class BiometricPasswordVerifyAccountActivity : NorviTixSuperActivity() {

    companion object {
        const val EXTRA_SETTING_ENABLE_BIO_LOGIN = "EXTRA_SETTING_ENABLE_BIO_LOGIN"
        const val EXTRA_IS_RESET_PASSWORD = "EXTRA_IS_RESET_PASSWORD"
        const val EXTRA_IS_ACCOUNT_DELETION = "EXTRA_IS_ACCOUNT_DELETION"
        /**
         * Matched in onActivityResult to pick out ForgotActivity's result.
         */
        const val REQUEST_CODE_FORGOT_PASSWORD = 4266
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_common)
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, BiometricPasswordVerifyAccountFragment.newInstance(intent?.extras))
                .commit()
    }

    override fun initTitleBar() {
        super.initTitleBar()
        val isAccDeleteFlow = intent.getBooleanExtra(EXTRA_IS_ACCOUNT_DELETION, false)
        setTitle(when (isAccDeleteFlow) {
            true -> getString(R.string.closingacc_verify_title)
            else -> getString(R.string.setting_biometicauthen_verifyaccount_title)
        })
    }

    fun forgetPassword(view: View) {
        val intent = Intent(view.context, ForgotActivity::class.java)
        this.startActivityForResult(intent, REQUEST_CODE_FORGOT_PASSWORD)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_FORGOT_PASSWORD) {
            if (resultCode == RESULT_OK) {
                // A null data intent counts as not by email. A by-email result, or any non-OK
                // result, leaves this screen open.
                if (data == null || !data.getBooleanExtra("EXTRA_IS_BY_EMAIL", false)) {
                    val bundle = Intent()
                    bundle.putExtra(EXTRA_IS_RESET_PASSWORD, true)
                    setResult(RESULT_OK, bundle)
                    finish()
                }
            }
        } else {
            // Results for other request codes are left to the base class.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

}
