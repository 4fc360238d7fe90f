/*
 * Runs QR scans for the code service from a hidden MpFragment attached to the current top
 * activity. scan sets the caller's callback on that fragment before initiating the scan, so the
 * fragment's onActivityResult can hand the ScannerResult back. The fragment is looked up by the
 * tag MpFragment. When it is absent it is created and committed synchronously, so later scans
 * reuse the same instance.
 */
package com.alipay.iap.android.mpsuite

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.alibaba.griver.base.common.env.GriverEnv
import com.alipay.iap.android.fragment.MpFragment
import com.alipay.iap.android.wallet.acl.base.APIContext
import com.alipay.iap.android.wallet.acl.base.Callback
import com.alipay.iap.android.wallet.foundation.code.CodeImageOption
import com.alipay.iap.android.wallet.foundation.code.CodeService
import com.alipay.iap.android.wallet.foundation.code.ScannerOption
import com.alipay.iap.android.wallet.foundation.code.ScannerResult
import com.google.zxing.integration.android.IntentIntegrator
import com.norvitix.android.ui.activity.qrcode.QRCodeScannerActivity
import com.belritec.util.Log

class CodeServiceImpl : CodeService {
    override fun scan(scannerOption: ScannerOption, apiContext: APIContext, callback: Callback<ScannerResult>) {
        // With no top activity, an activity that is finishing, or one that is not a
        // FragmentActivity, scan returns without ever calling the callback.
        val activity = GriverEnv.getTopActivity().get() ?: return
        if (activity.isFinishing) {
            return
        }
        (activity as? FragmentActivity)?.let { fragmentActivity ->
            getMpFragment(fragmentActivity)?.let { fragment ->
                fragment.setCallback(callback)
                // forSupportFragment routes the scan's activity result to the fragment's
                // onActivityResult, restricts formats to QR codes and uses QRCodeScannerActivity
                // as the capture screen.
                IntentIntegrator.forSupportFragment(fragment)
                        .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                        .setCaptureActivity(QRCodeScannerActivity::class.java)
                        .initiateScan()
            }
        }
    }

    override fun generateCodeImage(codeImageOption: CodeImageOption, apiContext: APIContext): Bitmap? {
        return null
    }

    private fun findMpFragment(activity: FragmentActivity) = activity.supportFragmentManager
            .findFragmentByTag("MpFragment") as? MpFragment

    private fun getMpFragment(activity: FragmentActivity): MpFragment? {
        // commitNowAllowingStateLoss adds the fragment synchronously, so it is attached before the
        // scan starts and a later findFragmentByTag finds it. An exception from the commit is
        // logged and yields null, which skips the scan.
        return findMpFragment(activity) ?: try {
            MpFragment().also {
                activity.supportFragmentManager.beginTransaction()
                        .add(it, "MpFragment")
                        .commitNowAllowingStateLoss()
            }
        } catch (ex: Exception) {
            Log.e("getMpFragment error", ex)
            null
        }
    }
}
