/*
 * Video journal screen that hosts a JournalVideoHostFragment with the intent extras passed through
 * unchanged. commitAllowingStateLoss lets the swap run even after state is saved, though it may be
 * lost on restore.
 */
package com.norvitix.android.ui.activity.profile.media.video

import android.os.Bundle
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity

class JournalVideoActivity : NorviTixSuperActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_journal_media_list)
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, JournalVideoHostFragment.newInstance(intent.extras))
            .commitAllowingStateLoss()
    }
}
