/*
 * Hosts the phone-verification fragment inside a generic container layout and hands it the
 * launching intent's extras as its arguments. It also gives the toolbar a close icon and a
 * verification title. When the "FS_GLAG" extra is true, a back press opens a confirmation dialog
 * instead of leaving at once; otherwise back behaves as usual.
 */
package com.norvitix.android.ui.activity.phoneVerification

import android.os.Bundle
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity

class PhoneVerificationActivity : NorviTixSuperActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.common_activity)
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.container,
                VerificationPhoneFragment.newInstance(intent.extras ?: Bundle())
            )
            .commitAllowingStateLoss()
    }

    override fun initTitleBar() {
        super.initTitleBar()
        toolbar.navigationIcon = getDrawable(R.drawable.common_close)
        setTitle(R.string.tablemap_verify_phone_number)
    }

    override fun onBackPressed() {
        if (intent.getBooleanExtra("FS_GLAG", false)) {
            // Ask for confirmation before leaving the verification flow
            CommonConfirmDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("message", this@PhoneVerificationActivity.getString(R.string.order_error_phoneverification_exit))
                    // The positive button carries the cancel label and does nothing extra, while
                    // the negative button carries the exit label and is the only path here that
                    // finishes the activity.
                    putString("positiveBtnString", this@PhoneVerificationActivity.getString(R.string.cancel))
                    putString("negativeBtnString", this@PhoneVerificationActivity.getString(R.string.citi_exit))
                }
                setPositiveClickListener(null)
                setNegativeClickListener {
                    finish()
                }
            }.also {
                supportFragmentManager
                    .beginTransaction()
                    .add(it, CommonConfirmDialogFragment::class.java.name)
                    .commitAllowingStateLoss()
            }
        } else {
            // If the extra is absent or false, the back press falls through to the default
            // handling.
            super.onBackPressed()
        }
    }

}
