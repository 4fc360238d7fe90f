/*
 * Hosts the promo-code entry screen by setting the title bar text, inflating a shared container
 * layout and placing a BookingInputPromoCodeFragment in it, with the launching intent's extras as
 * the fragment's arguments.
 */
package com.norvitix.android.ui.activity.bookingflow

import android.os.Bundle

import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity

class BookingInputPromoCodeActivity : NorviTixSuperActivity() {

    override fun initTitleBar() {
        super.initTitleBar()
        setTitle(R.string.voucher_use_promo_code)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.common_activity)

        val fragment = BookingInputPromoCodeFragment.newInstance(intent.extras)
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss()
    }
}
