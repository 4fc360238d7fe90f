/*
 * Shows reward details in a window allowed to extend past the screen bounds, holding a
 * RewardDetailFragment built from the intent extras under a campaign detail title.
 */
package com.norvitix.android.ui.activity.emenu.activity

import android.os.Bundle
import android.view.WindowManager
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity

class RewardDetailActivity: NorviTixSuperActivity() {
    companion object {
        const val INITIAL_VALUE = 0
    }
    override fun initView(savedInstanceState: Bundle?) {
        // Passing the flag as both value and mask sets only that flag and leaves other window
        // flags unchanged.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        setContentView(R.layout.activity_reward_detail)

        // Plain commit() throws IllegalStateException if called after state is saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, RewardDetailFragment.newInstance(intent?.extras)).commit()
    }

    override fun initTitleBar() {
        super.initTitleBar()
        setTitle(getString(R.string.campaign_detail_header))
    }

}
