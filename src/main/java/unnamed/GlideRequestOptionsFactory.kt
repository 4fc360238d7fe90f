/*
 * Records, for each request type, whether a permission was asked for before, using a flag in
 * private SharedPreferences named after the package. The first requestPermission call for a type
 * stores the flag and calls the callback's onFirstRequest. Later calls show a non-cancelable
 * confirm dialog instead, and its positive button opens an application details settings screen.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment

/**
 * First Permission Request Strategy for getting permission from the user
 */
class GlideRequestOptionsFactory(private val activity: AppCompatActivity, private val requestType: String) {

    /**
     * Nullable, so every access uses safe calls; if it were null, requestPermission would always
     * take the first-request branch and store nothing.
     */
    private var preferences: SharedPreferences? =
        activity.getSharedPreferences(activity.packageName + ".SHARED_PREFERENCES_SETTING", Context.MODE_PRIVATE)

    companion object {
        @JvmField
        val REQUEST_CODE = 0x08
        const val CAMERA_PERMISSION = "REQ_PERM_CAMERA"
        const val READ_STORAGE_PERMISSION = "READ_STORAGE"
        const val WRITE_STORAGE_PERMISSION = "REQ_PERM_WRITE_STORAGE"
        const val MEDIA_IMAGE_PERMISSION = "REQ_PERM_MEDIA_IMAGE"
    }

    /**
     * Shows the settings dialog if this request type was asked for before,
     * otherwise records the request and notifies the callback.
     *
     * @param message    the permission request message
     */
    fun requestPermission(message: String, callback: PermissionCallback) {
        // The flag is keyed by requestType, so each type is tracked separately; a missing key
        // reads as false.
        if (preferences?.getBoolean(requestType, false) == true) {
            showPermissionDialog(message)
        } else {
            // save that we've asked for permission
            preferences?.edit()?.putBoolean(requestType, true)
                ?.apply()
            // apply() writes asynchronously, so the callback may run before the flag reaches disk.
            callback.onFirstRequest()
        }
    }

    private fun showPermissionDialog(message: String) {
        val dialog = CommonConfirmDialogFragment()
        // Not cancelable, so the dialog closes only through one of its two buttons.
        dialog.isCancelable = false
        val args = Bundle()
        args.putString("message", message)
        args.putString("positiveBtnString", activity.getString(com.daltelor.R.string.settings))
        args.putString("negativeBtnString", activity.getString(com.talnenor.ui.R.string.cancel))
        dialog.arguments = args
        dialog.setNegativeClickListener { dialog.dismiss() }
        dialog.setPositiveClickListener {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.parse("package:com.example.android")
            activity.startActivity(intent)
            dialog.dismiss()
        }
        // commitAllowingStateLoss lets the dialog be added even after the activity's state was
        // saved, though the transaction can then be lost on restore.
        activity.supportFragmentManager.beginTransaction()
            .add(dialog, "CommonConfirmDialogFragment")
            .commitAllowingStateLoss()
    }

    interface PermissionCallback {
        fun onFirstRequest()
    }
}
