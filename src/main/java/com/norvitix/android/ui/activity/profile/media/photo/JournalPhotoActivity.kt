/*
 * Shows the photo journal by placing a JournalPhotoHostFragment, built from the launch intent's
 * extras, into the layout's container.
 */
package com.norvitix.android.ui.activity.profile.media.photo

import android.os.Bundle
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity

class JournalPhotoActivity : NorviTixSuperActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_journal_media_list)
        // Replace drops any fragment already in the container, and allowing state loss lets the
        // commit run even after state has been saved.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.container,
                JournalPhotoHostFragment.newInstance(intent.extras)
            )
            .commitAllowingStateLoss()
    }
}
