/*
 * Hosts BookingDinerInfoFragment in the shared container layout and passes the intent extras
 * straight through as the fragment's arguments. It also sets the title bar text.
 */
package com.norvitix.android.ui.activity.bookingflow

import android.os.Bundle
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity

class BookingDinerInfoActivity : NorviTixSuperActivity() {
    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.common_activity)
        // replace swaps out any fragment already in the container instead of stacking a second
        // one.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.container,
                BookingDinerInfoFragment.newInstance(intent.extras)
            )
            .commitAllowingStateLoss()
    }

    override fun initTitleBar() {
        super.initTitleBar()
        setTitle(R.string.booking_detail_detail)
    }
}
