/*
 * Hosts BookingSeatCountConfirmationFragment in a full-screen activity whose layout extends behind
 * a transparent status bar. onCreate sets the window flags and the content view, and initView puts
 * in a fragment built from this activity's intent extras.
 */
package com.norvitix.android.ui.activity.profile.myBooking.bookingAlert

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity

class BookingSeatCountConfirmationActivity : NorviTixSuperActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decor = window?.decorView
        if (decor != null) {
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            setStatusBarColor(Color.TRANSPARENT)
        }
        setContentView(R.layout.activity_booking_seat_count_confirmation)
        // Every API level except 26 (O) is locked to portrait; on 26 no orientation is requested
        // here.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // replace keeps a single fragment in the container, even if initView runs again.
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, BookingSeatCountConfirmationFragment.newInstance(intent.extras))
                .commitAllowingStateLoss()
    }
}
