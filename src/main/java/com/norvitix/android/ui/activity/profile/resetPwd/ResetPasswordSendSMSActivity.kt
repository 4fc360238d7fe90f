/*
 * Hosts FindPasswordByPhoneFragment in the shared container layout. It passes the launching
 * intent's extras to the fragment unchanged and titles the screen with the verify-account string.
 */
package com.norvitix.android.ui.activity.profile.resetPwd

import android.os.Bundle
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.home.FindPasswordByPhoneFragment

class ResetPasswordSendSMSActivity : NorviTixSuperActivity() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.common_activity)
        // commitAllowingStateLoss lets this commit proceed even if the activity's state was
        // already saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, FindPasswordByPhoneFragment.newInstance(intent.extras))
            .commitAllowingStateLoss()
    }

    override fun initTitleBar() {
        super.initTitleBar()
        title = getString(R.string.changepassword_verifyaccount_title)
    }
}
