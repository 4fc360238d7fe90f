/*
 * Hosts the revisit-offer screen. It forces portrait orientation outside API 26–27, lets content
 * draw under a tinted status bar, and places a RevisitOfferFragment in the fragment container,
 * passing on the launching intent's extras.
 */
package com.norvitix.android.ui.activity.voucher.detail

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity

class RevisitOfferActivity : NorviTixSuperActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android 8.0 and 8.1 keep the default orientation
        if (Build.VERSION.SDK_INT !in Build.VERSION_CODES.O..Build.VERSION_CODES.O_MR1) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        window.apply {
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content extend under the status bar, and
            // the insets stay constant as the bars show or hide.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // Clearing translucency and asking for system bar backgrounds are both needed before
            // the window paints the status bar with the colour set below.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        setStatusBarColor(resources.getColor(R.color.black_30_trans))
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_revisit_offer)

        // Replace removes anything already in fragment_container. The intent extras become the
        // fragment's arguments, where it later looks for its offer list. commitAllowingStateLoss
        // avoids the exception a plain commit throws after state is saved, but this transaction
        // may then be lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, RevisitOfferFragment.newInstance(intent.extras))
            .commitAllowingStateLoss()
    }

    companion object {
        const val RESULT_NONE = 0
    }
}
