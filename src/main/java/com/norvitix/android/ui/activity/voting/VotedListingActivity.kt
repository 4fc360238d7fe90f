/*
 * Shows the voted listing screen: a common layout whose container holds a VotedListingFragment
 * built from the intent extras, under a titled toolbar with no elevation.
 */
package com.norvitix.android.ui.activity.voting

import android.os.Bundle
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity

class VotedListingActivity : NorviTixSuperActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.common_activity)
        // Adds the fragment only on first creation. After recreation, the fragment manager
        // restores the existing one instead.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, VotedListingFragment.newInstance(intent.extras))
                .commitAllowingStateLoss()
        }
    }

    override fun initTitleBar() {
        super.initTitleBar()
        title = getString(R.string.voting_voted_listing_title)
        toolbar?.elevation = 0f
    }
}
