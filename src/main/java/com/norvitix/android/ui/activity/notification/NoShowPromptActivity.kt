/*
 * Shows a full-screen screen whose content draws behind a transparent status bar, and places into
 * R.id.container a fragment built from the booking id extra, which may be null when the intent has
 * no extras.
 */
package com.norvitix.android.ui.activity.notification

import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.norvitix.android.R
import com.norvitix.android.network.manager.Sr1Constant
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity

class NoShowPromptActivity : NorviTixSuperActivity() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        // These layout flags let the content extend under the status bar, so the transparent
        // colour set next shows the content behind it.
        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setStatusBarColor(Color.TRANSPARENT)
        setContentView(R.layout.activity_no_show_prompt)

        supportFragmentManager.beginTransaction()
            .replace(R.id.container, NoShowPromptFragment.newInstance(intent.extras?.getString(Sr1Constant.BOOKING_ID)))
            .commitAllowingStateLoss()
    }
}
