/*
 * Opens a full-screen QR scanning screen: the window draws edge to edge under a transparent status
 * bar, then a DineInScanQrCodeFragment goes into the layout's container with the launching
 * intent's extras as its arguments.
 */
package com.norvitix.android.ui.activity.emenu.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.emenu.fragment.DineInScanQrCodeFragment

class DineInScanQrCodeActivity: NorviTixSuperActivity() {

    companion object {
        const val SCAN_CODE: Int = 8
    }

    /**
     * Assigned only in initView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scanFragment: DineInScanQrCodeFragment

    override fun initView(savedInstanceState: Bundle?) {
        // Lay the content out behind a transparent status bar
        val window = this.getWindow()
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // The translucent status flag is cleared and bar-background drawing enabled so the
        // transparent color set below can take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        setStatusBarColor(Color.TRANSPARENT)
        this.window.setBackgroundDrawable(null)
        setContentView(R.layout.activity_dinein_scan_qrcode)
        scanFragment = DineInScanQrCodeFragment()
        scanFragment.arguments = intent.extras
        // commitAllowingStateLoss lets this run after state is saved, but the transaction can be
        // lost if the activity is restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, scanFragment).commitAllowingStateLoss()
    }

}
