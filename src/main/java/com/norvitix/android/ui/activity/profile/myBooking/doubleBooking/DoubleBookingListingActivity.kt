/*
 * Hosts DoubleBookingListingFragment, built from the intent's extras, inside a fragment container.
 * Before that, onCreate locks the screen to portrait outside API 26–27 and lays content out behind
 * a transparent status bar. Back presses go first to the hosted fragment.
 */
package com.norvitix.android.ui.activity.profile.myBooking.doubleBooking

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment

class DoubleBookingListingActivity : NorviTixSuperActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The range is inclusive, so it covers API 26 and 27 only.
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O..Build.VERSION_CODES.O_MR1) {
            // Orientation is left unlocked on Android 8.0 and 8.1
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        window.run {
            // These flags let the layout extend under the status bar, which then shows through the
            // transparent colour set below.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // A translucent-status flag would override a custom bar colour, and bar backgrounds
            // are only painted with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS. Both flags are therefore
            // adjusted before the colour is applied.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        setStatusBarColor(Color.TRANSPARENT)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_double_booking_listing)
        // replace drops any fragment already in the container. commitAllowingStateLoss does not
        // throw if state was already saved, but the transaction can then be lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                DoubleBookingListingFragment.create(intent.extras)
            )
            .commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        // Only the first fragment is asked. Default back runs when it is absent, not an
        // NorviTixSuperFragment, or does not consume the press.
        if (!(supportFragmentManager.fragments.firstOrNull() as? NorviTixSuperFragment).run {
            // The && short-circuits, so the fragment's onBackPressed runs only when a fragment was
            // found.
            this != null && onBackPressed()
        }
        ) {
            super.onBackPressed()
        }
    }
}
