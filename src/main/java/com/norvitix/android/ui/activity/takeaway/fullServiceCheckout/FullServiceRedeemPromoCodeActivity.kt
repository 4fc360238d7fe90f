/*
 * Hosts the promo-code redemption screen: it inflates the shared container layout, adds a single
 * FSRedeemPromoCodeFragment to it, and titles the screen with the use-promo-code string.
 */
package com.norvitix.android.ui.activity.takeaway.fullServiceCheckout

import android.os.Bundle

import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity

class FullServiceRedeemPromoCodeActivity: NorviTixSuperActivity() {
    val redeemFragment by lazy {
        FSRedeemPromoCodeFragment()
    }
    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.common_activity)
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the earlier fragment and adding it again would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.container,redeemFragment).commitAllowingStateLoss()
        }
    }

    override fun initTitleBar() {
        super.initTitleBar()
        title = getString(R.string.voucher_use_promo_code)
    }
}
