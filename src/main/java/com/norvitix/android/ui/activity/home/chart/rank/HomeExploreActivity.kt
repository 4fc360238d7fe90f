/*
 * Hosts HomeExploreHostFragment in a bare activity. initView sets the layout and puts the fragment
 * into the container, passing on the intent extras. initTitleBar clears the title.
 */
package com.norvitix.android.ui.activity.home.chart.rank

import android.os.Bundle
import com.norvitix.android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeExploreActivity : Hilt_HomeExploreActivity() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_home_rank)
        supportFragmentManager.beginTransaction().replace(R.id.container, HomeExploreHostFragment.newInstance(intent.extras), HomeExploreHostFragment::class.java.name).commit()
    }

    override fun initTitleBar() {
        super.initTitleBar()
        title = ""
    }
}
