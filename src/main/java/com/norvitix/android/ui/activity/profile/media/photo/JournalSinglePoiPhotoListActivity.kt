/*
 * Shows photos for a single POI by hosting JournalPhotoListFragment with the intent extras as its
 * arguments, and titles the bar with the "poiName" extra, or an empty title when it is missing.
 */
package com.norvitix.android.ui.activity.profile.media.photo

import android.os.Bundle
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity

class JournalSinglePoiPhotoListActivity : NorviTixSuperActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_single_poi_photo)
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, JournalPhotoListFragment.newInstance(intent.extras))
            .commitAllowingStateLoss()
    }

    override fun initTitleBar() {
        super.initTitleBar()
        setTitle(intent.extras?.getString("poiName") ?: "")
    }
}
