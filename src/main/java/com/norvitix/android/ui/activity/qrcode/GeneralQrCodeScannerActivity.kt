/*
 * Hosts the QR scanner as a full-screen activity whose only content is a
 * GeneralQrCodeScannerFragment built from the launch extras. Permission results go to that
 * fragment when it is in the container. Results for REQUEST_CODE are passed on unchanged as this
 * activity's own result and usually close it.
 */
package com.norvitix.android.ui.activity.qrcode

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.belritec.util.Log

class GeneralQrCodeScannerActivity: NorviTixSuperActivity() {

    companion object {
        /**
         * Request code whose result onActivityResult relays to this activity's caller.
         */
        const val REQUEST_CODE = 13511
        /**
         * A returning activity can send false under this key to keep the scanner open.
         */
        const val CLOSE_SCANNER_EXTRA = "CloseScanner"
        const val DEFAULT_VALUE = 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        // draw behind the status bar with a black system bar background
        getWindow().decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // The status bar colour applies only with translucent status cleared and system bar
        // backgrounds drawn by the window.
        getWindow().clearFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        setStatusBarColor(Color.BLACK)
        window.setBackgroundDrawable(null)
        setContentView(R.layout.activity_general_qrcode_scanner)
        // commitAllowingStateLoss avoids an exception if the activity state was already saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, GeneralQrCodeScannerFragment.newInstance(intent.extras))
            .commitAllowingStateLoss()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        val fragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container)
        // Only a scanner fragment currently in the container receives the result; otherwise the
        // base handling runs.
        if (fragment is GeneralQrCodeScannerFragment) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            REQUEST_CODE -> {
                Log.d( "Got deeplink result: $resultCode")
                setResult(resultCode, data)
                // The scanner closes when data is null or the extra is missing or true; only an
                // explicit false keeps it open.
                if (data == null || data.getBooleanExtra(CLOSE_SCANNER_EXTRA, true)) {
                    finish()
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
