/*
 * Hosts the policy fragment in the shared container layout, passing the launching intent's extras
 * through unchanged, and titles the screen with the booking policy string.
 */
package com.norvitix.android.ui.activity.bookingflow

import android.os.Bundle
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity

class TabelogPolicyActivity : NorviTixSuperActivity() {

   override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.common_activity)

        val fragmentTransaction = supportFragmentManager.beginTransaction();
        // Allowing state loss lets the commit run even after the state is saved.
        fragmentTransaction.replace(R.id.container, TabelogPolicyFragment.newInstance(intent.extras)).commitAllowingStateLoss()
    }

    override fun initTitleBar() {
        super.initTitleBar()
        title = getString(R.string.booking_policy_title)
    }
}
