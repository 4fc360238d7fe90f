/*
 * Hosts the booking short review screen: onCreate draws the window edge to edge under a
 * transparent status bar, inflates the seat count confirmation layout and locks the screen to
 * portrait, and initView puts a BookingShortReviewFragment, built from the launching intent's
 * extras, into the container view.
 */
package com.norvitix.android.ui.activity.profile.myBooking.bookingAlert

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity

class BookingShortReviewActivity: NorviTixSuperActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (window != null && window.decorView != null) {
            // lay the content out behind a transparent status bar
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            setStatusBarColor(Color.TRANSPARENT)
        }
        setContentView(R.layout.activity_booking_seat_count_confirmation)
        // Portrait is requested on every API level except exactly 26 (Android O); because the
        // check is an inequality, levels 25 and 27 are both locked.
        if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // commitAllowingStateLoss lets this run even after the state was saved, at the risk that
        // the transaction is lost when the activity is restored.
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, BookingShortReviewFragment.newInstance(intent.extras))
                .commitAllowingStateLoss()
    }


    companion object {
        const val NO_FLAGS = 0
    }
}
