/*
 * Hosts the merchant offer detail screen: the shared common_activity layout receives a
 * MenuMerchantOfferDetailFragment built from the intent extras, and the title is blanked.
 */
package com.norvitix.android.ui.activity.emenu.activity

import android.os.Bundle
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.emenu.fragment.MenuMerchantOfferDetailFragment

class MenuMerchantOfferDetailActivity: NorviTixSuperActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }
    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.common_activity)
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, MenuMerchantOfferDetailFragment.newInstance(intent.extras))
            .commitAllowingStateLoss()
    }

    override fun initTitleBar() {
        // Super runs first so the empty title overrides anything the base title bar setup sets.
        super.initTitleBar()
        this.title = ""
    }
}
