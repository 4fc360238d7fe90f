/*
 * Sets the sub-POI layout as the content view through data binding and puts a
 * PremiumMenuSubPoiFragment into its container, handing the fragment this activity's intent
 * extras; commitAllowingStateLoss avoids an exception if state was already saved.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import unnamed.ActivityPremiumMenuSubPoiBinding

class PremiumMenuSubPoiActivity : NorviTixSuperActivity() {

    private lateinit var binding: ActivityPremiumMenuSubPoiBinding

    override fun initView(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_premium_menu_sub_poi)
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, PremiumMenuSubPoiFragment.newInstance(intent.extras))
            .commitAllowingStateLoss()
    }
}
