/*
 * A transparent, edge-to-edge activity that hosts BookingRecordLayerFragment and hands it every
 * launch extra. A result arriving under one request code is passed back to this activity's caller,
 * and then the activity closes. The hosted fragment gets the first chance to handle back presses.
 * The fragment container is hidden while the activity is paused.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingrecord

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.norvitix.android.R
import com.norvitix.android.network.models.DeepLinkModel
import com.norvitix.android.push.DeepLinkActivity
import com.norvitix.android.ui.activity.base.NfcBaseActivity
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.belritec.util.Log

class BookingRecordLayerActivity : NfcBaseActivity() {

    companion object {

        /**
         * Puts the deep-link model and its standalone and create-source values into the extras.
         * isDeeplink is set only when the caller is DeepLinkActivity. A null requestCode starts
         * the activity without expecting a result.
         */
        fun launch(activity: Activity, model: DeepLinkModel, requestCode: Int?) {
            val intent = Intent(activity, BookingRecordLayerActivity::class.java)
            intent.putExtra("DeeplinkModel", model)
            intent.putExtra("isDeeplinkStandAlone", model.isStandalone)
            intent.putExtra("createSource", model.createSource)
            if (activity is DeepLinkActivity) {
                intent.putExtra("isDeeplink", true)
            }
            requestCode?.let {
                activity.startActivityForResult(intent, it)
            } ?: run {
                activity.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = window.decorView
        decorView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))

        // Orientation is locked to portrait on every API level except 26 and 27.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // The content is laid out under the status bar. Clearing the translucent flag and adding
        // the system-bar-background flag lets the window paint that bar itself, so the transparent
        // colour set next shows the content beneath it.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        setStatusBarColor(Color.TRANSPARENT)
    }

    override fun initView(savedInstanceState: Bundle?) {

        setContentView(R.layout.activity_booking_record_layer)

        // The fragment receives all of the launch extras, including the deep-link model and flags.
        // State loss on commit is tolerated. A recreated layer keeps the fragment it restored.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, BookingRecordLayerFragment.newInstance(intent.extras)).commitAllowingStateLoss()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // The result code and data are copied unchanged into this activity's result before it
            // finishes. The caller therefore receives the inner result as if this layer were not
            // there.
            13511 -> {
                Log.d("Got deeplink result: $resultCode")
                setResult(resultCode, data)
                finish()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }


    override fun onBackPressed() {
        var retValue = false
        // Only the first attached fragment is asked. A true return consumes the back press. A
        // false return, or no such fragment, falls through to the default behaviour.
        val retFrag = this.supportFragmentManager.fragments.firstOrNull() as? NorviTixSuperFragment
        if (retFrag != null) {
            retValue = retFrag.onBackPressed()
        }

        if (retFrag == null || !retValue) {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        findViewById<View>(R.id.fragment_container)?.apply {
            visibility = View.VISIBLE
        }
    }

    /**
     * The container is made invisible on every pause, and onResume shows it again.
     */
    override fun onPause() {
        super.onPause()
        findViewById<View>(R.id.fragment_container)?.apply {
            visibility = View.INVISIBLE
        }
    }
}
