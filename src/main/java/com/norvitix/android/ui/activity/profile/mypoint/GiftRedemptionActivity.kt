/*
 * Hosts a GiftRedemptionFragment in the container view, passes it the launching intent's extras as
 * arguments, and titles the screen with the gift page text.
 */
package com.norvitix.android.ui.activity.profile.mypoint

import android.os.Bundle
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity

class GiftRedemptionActivity : NorviTixSuperActivity() {
    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_gift_redemption)

        supportFragmentManager.beginTransaction()
                .replace(R.id.container, GiftRedemptionFragment().apply {
                    // Values such as countryId reach the fragment this way.
                    arguments = intent.extras
                })
                .commit()
    }

    override fun initTitleBar() {
        super.initTitleBar()
        setTitle(getString(R.string.mypoints_gift_page_title))
    }

}
