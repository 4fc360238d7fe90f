/*
 * Hosts BookingMenuPoiBranchesFragment in the shared container layout, passes the launch intent's
 * extras to it unchanged, and titles the screen with the all-available-branches string.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu

import android.os.Bundle
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity

class BookingMenuPoiBranchesActivity : NorviTixSuperActivity() {
    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.common_activity)
        // Because it uses replace, any fragment already in the container is swapped out, and the
        // commit is allowed even after state has been saved.
        supportFragmentManager.beginTransaction().replace(R.id.container, BookingMenuPoiBranchesFragment.newInstance(intent.extras)).commitAllowingStateLoss()
    }

    override fun initTitleBar() {
        super.initTitleBar()
        setTitle(R.string.voucher_all_available_branches)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
