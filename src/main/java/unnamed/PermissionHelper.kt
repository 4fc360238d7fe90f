package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Runtime permissions of the capture and upload screens: an instance checks and asks for the
 * camera and microphone the video recorder needs; the companion handles the media read
 * permission of the photo album.
 */
class PermissionHelper(private val activity: Activity) {

    /** True when the camera and microphone are both granted. */
    fun hasPermissions(): Boolean = CAPTURE_PERMISSIONS.all { isGranted(activity, it) }

    /** Asks the system for whichever of the camera and microphone is still missing. */
    fun requestPermissions() {
        val missing = CAPTURE_PERMISSIONS.filterNot { isGranted(activity, it) }
        if (missing.isNotEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE_CAPTURE)
        }
    }

    /** Asks for whichever of the camera and microphone is still missing; [onResult] gets whether both are granted. */
    fun requestPermissions(onResult: (Boolean) -> Unit) {
        val missing = CAPTURE_PERMISSIONS.filterNot { isGranted(activity, it) }
        if (missing.isEmpty()) {
            onResult(true)
        } else {
            PermissionRequester(activity as FragmentActivity, missing).onResult { granted, _, _ -> onResult(granted) }.request()
        }
    }

    companion object {
        @JvmField
        val CAPTURE_PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

        const val REQUEST_CODE_CAPTURE = 1021

        /** The media read permission of this API level (none below API 23). */
        private fun storagePermissions(): Array<String> = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            else -> arrayOf()
        }

        private fun isGranted(context: Context, permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        @JvmStatic
        fun hasStoragePermission(context: Context): Boolean = storagePermissions().all { isGranted(context, it) }

        /**
         * The refused-permission dialog with [message]: settings opens the app's system page, cancel
         * closes the screen when [finishOnCancel] (the same dialog as PermissionDialogHelper's).
         */
        @JvmStatic
        fun showPermissionDeniedAlert(activity: Activity, message: String, finishOnCancel: Boolean) {
            if (activity !is FragmentActivity || activity.isFinishing) return
            val dialog = CommonConfirmDialogFragment()
            dialog.arguments = bundleOf(
                "message" to message,
                "positiveBtnString" to activity.getString(R.string.settings),
                "negativeBtnString" to activity.getString(R.string.cancel)
            )
            dialog.isCancelable = false
            dialog.setPositiveClickListener {
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
                )
            }
            dialog.setNegativeClickListener {
                if (finishOnCancel) activity.finish()
            }
            activity.supportFragmentManager.beginTransaction()
                .add(dialog, CommonConfirmDialogFragment::class.java.name)
                .commitAllowingStateLoss()
        }

        /** Launches the request for the media read permissions that are still missing; the result goes to the launcher's callback. */
        @JvmStatic
        fun requestStoragePermission(launcher: ActivityResultLauncher<Array<String>>, context: Context) {
            launcher.launch(storagePermissions().filterNot { isGranted(context, it) }.toTypedArray())
        }
    }
}

/**
 * Runs [block] when the camera and microphone are granted; otherwise asks for them, and the
 * screen runs its set-up again once it is visible with the permissions.
 */
fun PermissionHelper.runWithPermissions(block: () -> Unit) {
    if (hasPermissions()) {
        block()
    } else {
        requestPermissions()
    }
}
