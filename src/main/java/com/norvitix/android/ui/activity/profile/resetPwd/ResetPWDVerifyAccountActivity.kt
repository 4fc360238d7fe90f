/*
 * Shows the account verification step of the password reset flow: it loads the shared container
 * layout, puts the verification fragment into it with this activity's intent extras, and sets the
 * screen title.
 */
package com.norvitix.android.ui.activity.profile.resetPwd

import android.os.Bundle
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity

class ResetPWDVerifyAccountActivity : NorviTixSuperActivity() {
    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.common_activity)
        // commitAllowingStateLoss lets the transaction run even after state was saved, at the cost
        // of losing it on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, ResetPWDVerifyAccountFragment.newInstance(intent.extras))
            .commitAllowingStateLoss()

    }

    override fun initTitleBar() {
        super.initTitleBar()
        title = getString(R.string.changepassword_verifyaccount_title)

    }
}
