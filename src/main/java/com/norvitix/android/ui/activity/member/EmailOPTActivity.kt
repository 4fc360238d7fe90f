/*
 * Opens EmailOPTFragment in the shared container, handing it this activity's extras, and titles
 * the screen with the identity-verification string; no back-stack entry is added, so Back closes
 * the activity.
 */
package com.norvitix.android.ui.activity.member

import android.os.Bundle
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity

class EmailOPTActivity : NorviTixSuperActivity() {
    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.common_activity)
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, EmailOPTFragment.newInstance(intent.extras))
                .commitAllowingStateLoss()
    }

    override fun initTitleBar() {
        super.initTitleBar()
        title = getString(R.string.forget_password_verify_identity)
    }
}
