/*
 * Extends the barcode CaptureManager so that a scan either goes back through the library's normal
 * result path or is decoded in place by HomeActivity.decodeQrCode, using the request model with
 * the scanned text as data. The activity is held weakly, and every UI step is skipped once it is
 * gone. The in-place decode reports back through the QrScanCallback methods, which pause and
 * resume scanning. When the camera framework fails, a dialog that cannot be cancelled offers the
 * app's settings page or leaving the screen.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.norvitix.android.network.models.QRCodeRequestModel
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.home.HomeActivity
import com.norvitix.android.util.DeviceUtil
import com.belritec.util.Log
import java.lang.ref.WeakReference

class QrScanHandler @JvmOverloads constructor(
    activity: NorviTixSuperActivity,
    barcodeView: DecoratedBarcodeView,
    private val requestModel: QRCodeRequestModel = QRCodeRequestModel(
        activity.regionId,
        "",
        DeviceUtil.isAppInstalled(activity, "hk.alipay.wallet"),
        DeviceUtil.isAppInstalled(activity, "com.eg.android.AlipayGphone"),
        null,
        null
    ),
    private val returnResultToActivityResult: Boolean = true,
    private val allowedDeeplinkTypes: Set<Int>? = null
) : CaptureManager(activity, barcodeView), QrScanCallback {

    /**
     * Weak, so this handler does not keep a destroyed activity alive; each use checks for null.
     */
    private val activityRef = WeakReference(activity)
    /**
     * Set to null in onDestroy, so after that the beep and the two setters do nothing.
     */
    private var beepManager: BeepManager? = BeepManager(activity)

    companion object {
        private const val REQUEST_CODE_SETTINGS = 6544

        private fun openAppSettings(qr: QrScanHandler, view: View) {
            qr.activityRef.get()?.let { a ->
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    addCategory(Intent.CATEGORY_DEFAULT)
                    // The "package:" URI opens the system details page for this app itself.
                    data = Uri.parse("package:" + a.packageName)
                }
                a.startActivityForResult(intent, REQUEST_CODE_SETTINGS)
            }
        }

        private fun finishActivity(qr: QrScanHandler, view: View) {
            qr.activityRef.get()?.finish()
        }
    }

    override fun returnResult(result: BarcodeResult) {
        beepManager?.playBeepSoundAndVibrate()
        if (returnResultToActivityResult) {
            // Hands the scan back to the library's normal result path.
            super.returnResult(result)
        } else {
            // decode qr code directly
            activityRef.get()?.let { a ->
                a.showLoadingDialog(false)
                try {
                    HomeActivity.decodeQrCode(
                        a,
                        a.regionId,
                        requestModel.copy(data = result.getText()),
                        this,
                        allowedDeeplinkTypes,
                        13511
                    )
                } catch (e: Exception) {
                    Log.e("Error on decode QR directly", e)
                    // If the in-place decode throws, the scan falls back to the normal result
                    // path.
                    super.returnResult(result)
                }
            }
        }
    }

    override fun initializeFromIntent(intent: Intent, extras: Bundle?) {
        // Turns the library's own beep off before the base reads the intent, since returnResult
        // already beeps and vibrates through beepManager.
        intent.putExtra("BEEP_ENABLED", false)
        super.initializeFromIntent(intent, extras)
    }

    override fun onDestroy() {
        super.onDestroy()
        beepManager = null
    }

    override fun displayFrameworkBugMessageAndExit(msg: String) {
        Log.e("FrameworkBugMessageAndExit: $msg")
        activityRef.get()?.let { a ->
            if (!a.isFinishing) {
                val alertDialog = CommonConfirmDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("message", a.getString(com.daltelor.R.string.alert_camera_access_right))
                        putString("positiveBtnString", a.getString(com.daltelor.R.string.settings))
                        putString("negativeBtnString", a.getString(com.talnenor.ui.R.string.cancel))
                    }
                    setPositiveClickListener { view -> openAppSettings(this@QrScanHandler, view) }
                    // Not cancellable, so the user must pick settings or leave.
                    isCancelable = false
                    setNegativeClickListener { view -> finishActivity(this@QrScanHandler, view) }
                }

                try {
                    a.supportFragmentManager.beginTransaction().add(alertDialog, CommonConfirmDialogFragment::class.java.name).commitAllowingStateLoss()
                } catch (e: Exception) {
                    Log.e("Error on show get camera permission dialog", e)
                }
            }
        }
    }

    // The in-place decode reports here: scanning pauses while a code is handled and goes on when
    // the code led nowhere.
    override fun onScanStarted() {
        onPause()
    }

    /**
     * Nothing is done here, so scanning stays paused from onScanStarted.
     */
    override fun onScanHandled() {
    }

    override fun onScanFailed() {
        onResume()
    }

    /**
     * Both setters only reach the handler's own BeepManager, and only until onDestroy.
     */
    fun setBeepEnabled(enabled: Boolean) {
        beepManager?.setBeepEnabled(enabled)
    }

    fun setVibrateEnabled(enabled: Boolean) {
        beepManager?.setVibrateEnabled(enabled)
    }
}
