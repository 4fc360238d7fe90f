/*
 * Hosts MediaCaptionFragment full-screen: it inflates the common container layout, passes the
 * launching intent's extras to the fragment, and shows an empty title with a close icon.
 */
package com.norvitix.android.ui.activity.uploadPhoto

import android.os.Bundle
import android.view.MotionEvent
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity

class MediaCaptionActivity : NorviTixSuperActivity() {
    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.common_activity)
        setHideSoftInputClickOutsideEditText(false)
        // commitAllowingStateLoss lets the replace run even after state is saved, at the cost of
        // losing it on a restore.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.container, MediaCaptionFragment.newInstance(
                    intent.extras
                )
            )
            .commitAllowingStateLoss()
    }

    override fun initTitleBar() {
        super.initTitleBar()
        title = ""
        toolbar.setNavigationIcon(R.drawable.common_close)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }
}
