/*
 * Shows AddPromoCodeFragment in the bottom-sheet layout, passing the launching intent's extras
 * unchanged as the fragment's arguments. onCreate sets the orientation and a transparent status
 * bar. initView then sets up the window, inflates the layout, installs the fragment and wires the
 * close button to finish the activity.
 */
package com.norvitix.android.ui.activity.promocode

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity

class AddPromoCodeActivity : NorviTixSuperActivity() {

    companion object {
        const val DEFAULT_REQUEST_CODE = 0

        @JvmStatic
        private fun closeActivity(activity: AddPromoCodeActivity, view: View) {
            activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is forced on every API level except 26 and 27; on those two the orientation is
        // left as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setStatusBarColor(Color.TRANSPARENT)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val window = window

        // Draw behind a transparent status bar
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // Clearing the translucent flag and enabling system bar backgrounds lets the transparent
        // status bar color take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        setStatusBarColor(Color.TRANSPARENT)

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setContentView(R.layout.activity_bottom_sheet)
        window.setBackgroundDrawable(null)
        // The commit still runs after state has been saved, but the transaction can then be lost
        // on restore.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, AddPromoCodeFragment.newInstance(intent.extras))
                .commitAllowingStateLoss()
        findViewById<View>(R.id.close_button).setOnClickListener {
            closeActivity(this, it)
        }
    }
}
