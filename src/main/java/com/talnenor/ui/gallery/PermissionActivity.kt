/*
 * Base activity that wraps runtime permission requests. A subclass calls checkPermissions, and the
 * outcome arrives through the overridable onPermissionGranted or onPermissionDenied hooks, which
 * are both empty by default. Only permissions not yet granted are requested, always under the
 * fixed request code 1000, and onRequestPermissionsResult handles only results carrying that code.
 */
package com.talnenor.ui.gallery

import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ss.android.ugc.cut_log.LogUtil

abstract class PermissionActivity : AppCompatActivity() {
    private val permissionRequestCode = 1000

    fun getPermissionRequestCode() = permissionRequestCode

    open fun onPermissionGranted() {}

    open fun onPermissionDenied() {}

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogUtil.d("cutui.PermissionActivity", "onRequestPermissionsResult requestCode $requestCode")
        // Results for other request codes are left to the superclass call above.
        if (permissionRequestCode == requestCode) {
            val notPass = grantResults.filter { it != PERMISSION_GRANTED }
            LogUtil.d("cutui.PermissionActivity", "PERMISSION_REQUEST_CODE ${notPass.isEmpty()}")
            // An empty result array, which happens when the request is interrupted, counts as
            // denial. A single refused permission also denies the whole set.
            if (grantResults.isNotEmpty() && notPass.isEmpty()) {
                // runOnUiThread runs the hook at once when already on the main thread and posts it
                // otherwise.
                runOnUiThread {
                    notifyGranted(this)
                }
            } else {
                runOnUiThread {
                    notifyDenied(this)
                }
            }
        }
    }

    private fun notifyGranted(activity: PermissionActivity) {
        activity.onPermissionGranted()
    }

    private fun notifyDenied(activity: PermissionActivity) {
        activity.onPermissionDenied()
    }

    fun checkPermissions(permissions: Array<String>) {
        LogUtil.e("cutui.PermissionActivity", "checkPermission")
        permissions.filter {
            ContextCompat.checkSelfPermission(this,
                    it) != PERMISSION_GRANTED
        }.let {
            // When everything is already granted, no dialog is shown and the granted hook fires
            // straight away.
            if (it.isNotEmpty()) {
                ActivityCompat.requestPermissions(this, it.toTypedArray(), permissionRequestCode)
            } else {
                runOnUiThread {
                    notifyGranted(this)
                }
            }
        }
    }
}
