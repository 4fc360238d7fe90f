/*
 * Hosts the payment QR-code preview screen by passing its own intent extras to
 * FullServiceSettleAccountsQRCodePreviewFragment as arguments and using the "title" extra as the
 * screen title.
 */
package com.norvitix.android.ui.activity.takeaway.fullServiceCheckout

import android.os.Bundle

import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity

class FullServiceSettleAccountsQRCodePreviewActivity: NorviTixSuperActivity()  {
    companion object {
        const val EXTRA_TITLE = "title"
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_common)

        val fragment = FullServiceSettleAccountsQRCodePreviewFragment()
        // The fragment reads the "title" entry of these extras to decide the has_offer flag, so
        // EXTRA_TITLE serves both the title bar and that check.
        fragment.arguments = intent.extras
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.container,fragment).commitAllowingStateLoss()
        }
    }

    override fun initTitleBar() {
        super.initTitleBar()
        title = intent.getStringExtra(EXTRA_TITLE)
    }
}
