/*
 * Drives one location request through up to three asynchronous stages: runtime permission, the
 * device location switch and a single fix, reporting each dead end to the caller's
 * GpsPermissionCallback. requestLocation is the entry point. It branches to the system permission
 * prompt, a confirm dialog or a settings screen. The answers come back through
 * onRequestPermissionsResult or onActivityResult, which carry on with pendingCallback. The two
 * dialog flags allow one permission prompt and one location prompt until a caller passes
 * resetDialogVisibilityFlag again. Once permission and location are both on, a loading dialog
 * covers the wait for a fix.
 */
package com.norvitix.android.utils

import unnamed.GoogleGpsManager
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.facebook.FacebookSdk
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.location.GpsManagerBase
import com.norvitix.android.location.NorviTixLocation
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment
import com.norvitix.android.ui.activity.base.CommonLoadingFragment
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity
import com.belritec.util.Log
import unnamed.GpsPermissionCallback
import unnamed.LoadingListener

/**
 * Headless fragment that walks through location permission and system location settings, then
 * hands one location to a GpsPermissionCallback. Answers from the system come back asynchronously, so state
 * lives in fields.
 */
class GpsOpenerFragment : Fragment(), ActivityCompat.OnRequestPermissionsResultCallback {

    companion object {
        /**
         * Request code for returning from the system location settings screen, handled in
         * onActivityResult.
         */
        private const val REQUEST_CODE_ENABLE_GPS_IDEN = 32534
        /**
         * Shared by requestPermissions and by the app-details settings screen, so both
         * onRequestPermissionsResult and onActivityResult handle it.
         */
        private const val REQUEST_CODE_PERMISSION_IDEN = 1323
        const val GPS_RETRY_COUNT = 8
    }

    /**
     * Kept for answers that arrive after system UI returns. Each newly raised prompt overwrites
     * it, so the latest caller is the one notified.
     */
    private var pendingCallback: GpsPermissionCallback? = null
    /**
     * Set when a permission prompt is raised and cleared only by requestLocation with
     * resetDialogVisibilityFlag true. While it is set, further permission requests fail at once.
     */
    private var isPermissionDialogShowing: Boolean = false
    /**
     * Same rule as isPermissionDialogShowing, for the location-switch prompt.
     */
    private var isGpsDialogShowing: Boolean = false
    /**
     * Consumed by the first settings launch in enableGpsOnce or requestLocationPermission, which
     * then opens the settings screen directly instead of a confirm dialog.
     */
    private var openSettingsOnNextRequest = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the fields and flags alive when the activity is recreated, so a result that
        // arrives after rotation still finds pendingCallback.
        retainInstance = true
    }

    /**
     * Only a call with resetDialogVisibilityFlag true may raise new UI. Otherwise a missing
     * permission or a disabled location switch ends at once in the matching failure callback.
     */
    fun requestLocation(resetDialogVisibilityFlag: Boolean, forceOpenSettings: Boolean,  callback: GpsPermissionCallback?) {
        if (isDetached || isRemoving || activity == null) {
            return
        }
        if (resetDialogVisibilityFlag) {
            isGpsDialogShowing = false
            isPermissionDialogShowing = false
        }
        openSettingsOnNextRequest = forceOpenSettings
        val app = NorviTixApplication.getInstance()
        // Only fine location counts here. A user who granted only coarse location takes the
        // permission branch.
        if (ActivityCompat.checkSelfPermission(app, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (GoogleGpsManager.getInstance(app!!).isGpsAvailable()) {
                // A cached best location is delivered at once. If it is null, a fresh fix is
                // requested behind the loading dialog. With a null callback nothing is done.
                callback?.let { it ->
                    GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).getBestLocation()?.let { it1 -> it.onGpsAndPermissionSuccess(it1) } ?: showLoadingAndRequestLocation(it)
                }
            } else {
                // For example, requestLocation(false, false, cb) with location off calls
                // cb.onEnableGpsFailed() and shows nothing.
                if (resetDialogVisibilityFlag) {
                    enableGpsOnce(callback)
                } else {
                    callback?.onEnableGpsFailed()
                }
            }
        } else {
            requestLocationPermission(resetDialogVisibilityFlag,callback)
        }
    }

    private fun enableGpsOnce(callback: GpsPermissionCallback?) {
        // The check and the setting of isGpsDialogShowing happen under one lock, so two callers
        // cannot both raise the prompt.
        synchronized(this) {
            if (!isGpsDialogShowing) {
                isGpsDialogShowing = true
                pendingCallback = callback
                if (openSettingsOnNextRequest) {
                    openSettingsOnNextRequest = false
                    openLocationSettings()
                } else {
                    showGpsUnavailableDialog(callback)
                }
            } else callback?.onEnableGpsFailed()
        }
    }

    /**
     * If the prompt is already raised, or no reset was asked for, the caller gets
     * onPermissionRequestFailed and pendingCallback is left unchanged.
     */
    private fun requestLocationPermission(resetDialogVisibilityFlag: Boolean, callback: GpsPermissionCallback?) {
        synchronized(this) {
            if (isDetached || isRemoving || activity == null) {
                return
            }
            if (!isPermissionDialogShowing) {
                this.isPermissionDialogShowing = true
                pendingCallback = callback
                // True after an earlier denial. Our own dialog then points to app settings.
                // Otherwise a resetting request asks for the system permission dialog.
                if (shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION)) {
                    if (resetDialogVisibilityFlag) {
                        if (openSettingsOnNextRequest) {
                            openSettingsOnNextRequest = false
                            openAppSettings()
                        } else {
                            showRequestPermissionDialog(callback)
                        }
                    } else {
                        // The rationale case without a reset fails without showing the dialog.
                        callback?.onPermissionRequestFailed()
                    }
                } else if (resetDialogVisibilityFlag) {
                    // Coarse is requested alongside fine. Only the first grant result, for fine,
                    // is checked when the answer comes back.
                    requestPermissions(
                            arrayOf(
                                    ACCESS_FINE_LOCATION,
                                    ACCESS_COARSE_LOCATION
                            )
                            , REQUEST_CODE_PERMISSION_IDEN)
                } else {
                    callback?.onPermissionRequestFailed()
                }
            } else {
                callback?.onPermissionRequestFailed()
            }
        }
    }

    /**
     * resultCode is ignored because the settings screens report nothing useful. Permission and
     * location state are checked again directly.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val app = NorviTixApplication.getInstance()
        when (requestCode) {
            // Coming back from the app-details screen, the user may have granted permission there.
            // If location is still off, the location prompt follows.
            REQUEST_CODE_PERMISSION_IDEN -> {
                if (ActivityCompat.checkSelfPermission(app, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    if (GoogleGpsManager.getInstance(app!!).isGpsAvailable()){
                        showLoadingAndRequestLocation(pendingCallback)
                    } else {
                        enableGpsOnce(pendingCallback)
                    }
                } else {
                    pendingCallback?.onPermissionRequestFailed()
                }
            }
            REQUEST_CODE_ENABLE_GPS_IDEN -> {
                if (GoogleGpsManager.getInstance(app!!).isGpsAvailable()) {
                    if (ActivityCompat.checkSelfPermission(app, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        showLoadingAndRequestLocation(pendingCallback)
                    } else {
                        // Passing true lets this path raise a permission prompt, which the
                        // original caller may not have asked for.
                        requestLocationPermission(true, pendingCallback);
                    }
                } else {
                    pendingCallback?.onEnableGpsFailed()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // A result arriving after the fragment is gone is dropped, and pendingCallback is not
        // called.
        if (isDetached || isRemoving || activity == null) {
            return
        }
        when (requestCode) {
            REQUEST_CODE_PERMISSION_IDEN -> {
                // getOrNull treats an empty result array, as from an interrupted request, the same
                // as a denial.
                if (grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED) {
                    val app = NorviTixApplication.getInstance()
                    if (GoogleGpsManager.getInstance(app!!).isGpsAvailable()){
                        showLoadingAndRequestLocation(pendingCallback)
                    } else {
                        enableGpsOnce(pendingCallback)
                    }
                } else {
                    pendingCallback?.onPermissionRequestFailed()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun showGpsUnavailableDialog(callback: GpsPermissionCallback?) {
        val dialog = CommonConfirmDialogFragment()

        // Prepare fragment arguments for loading right information
        val args = Bundle()
        args.putString("title", getString(R.string.alert_location_unavailable_title))
        args.putString("message", getString(R.string.alert_location_unavailable_message))
        args.putString("positiveBtnString", getString(R.string.settings))
        args.putString("negativeBtnString", getString(R.string.cancel))
        dialog.arguments = args

        // When yes button clicked, open system Settings > Location page
        dialog.setPositiveClickListener(View.OnClickListener { onLocationSettingsClicked() })
        // Not cancelable, so the dialog closes only through a button, and each close reaches one
        // of the two listeners.
        dialog.isCancelable = false

        // When cancelled, report the failure to the callback
        dialog.setNegativeClickListener(View.OnClickListener { onDialogCancelClicked(callback)})
        try {
            // All three dialogs and the loading fragment share one tag, which lets
            // showLoadingAndRequestLocation find and remove whichever confirm dialog is up.
            childFragmentManager.beginTransaction().add(dialog, CommonConfirmDialogFragment::class.java.name).commitAllowingStateLoss()
        } catch (e: Exception) {
            Log.e("Error on show open GPS dialog", e)
        }
    }

    /**
     * Acts only in Sr1ListActivity with withinDistance set. There it shows a one-button dialog
     * whose button finishes the activity.
     */
    private fun finishSr1ListIfScheduled() {
        // Check if should finish Sr1List
        val activity = requireActivity()
        if (activity is Sr1ListActivity) {
            if (activity.withinDistance) {
                showLocationUnavailableDialog {
                    requireActivity().finish()
                }
            }
        }
    }

    private fun showLocationUnavailableDialog(onDismiss: (() -> Unit)?) {
        val dialog = CommonConfirmDialogFragment()

        // Prepare fragment arguments for loading right information
        val args = Bundle()
        args.putString("title", getString(R.string.alert_location_unavailable_title))
        args.putString("message", getString(R.string.alert_location_unavailable_message))
        // A single button means onDismiss is the only way out of this dialog.
        dialog.setHideNegativeButton(true)
        dialog.arguments = args
        dialog.isCancelable = false

        // Action for positive button
        dialog.setPositiveClickListener(View.OnClickListener { onDismiss?.invoke() })
        try {
            childFragmentManager.beginTransaction().add(dialog, CommonConfirmDialogFragment::class.java.name).commitAllowingStateLoss()
        } catch (e: Exception) {
            Log.e("Error on show open GPS dialog", e)
        }
    }

    private fun showRequestPermissionDialog(callback: GpsPermissionCallback?) {
        val dialog = CommonConfirmDialogFragment()

        // Prepare fragment arguments for loading right information
        val args = Bundle()
        args.putString("title", getString(R.string.alert_location_unavailable_title))
        args.putString("message", getString(R.string.permission_request))
        args.putString("positiveBtnString", getString(R.string.settings))
        args.putString("negativeBtnString", getString(R.string.cancel))
        dialog.arguments = args

        // When yes button clicked, open the app's page in system Settings
        dialog.setPositiveClickListener(View.OnClickListener { onAppSettingsClicked() })
        dialog.isCancelable = false

        // When cancelled, report the failure to the callback
        dialog.setNegativeClickListener(View.OnClickListener {onPermissionDialogCancelClicked(callback)})
        try {
            childFragmentManager.beginTransaction().add(dialog, CommonConfirmDialogFragment::class.java.name).commitAllowingStateLoss()
        } catch (e: Exception) {
            Log.e("Error on show request GPS permission dialog", e)
        }
    }

    private fun showLoadingAndRequestLocation(callback: GpsPermissionCallback?) {
        val app = NorviTixApplication.getInstance()
        // Show loading
        val dialog = CommonLoadingFragment(callback as LoadingListener?)
        try {
            val transaction = childFragmentManager.beginTransaction()
            // Any confirm dialog still showing is removed in the same transaction that adds the
            // loading fragment, so the two never stack.
            childFragmentManager.findFragmentByTag(CommonConfirmDialogFragment::class.java.name)?.let { it ->
                transaction.remove(it)
            }
            // commitNow attaches the loading fragment before the location request starts, so an
            // early callback can dismiss it.
            transaction.add(dialog, CommonConfirmDialogFragment::class.java.name).commitNowAllowingStateLoss()
        } catch (e: Exception) {
            Log.e("Error on show loading for GPS", e)
        }
        GoogleGpsManager.getInstance(app!!).requestLocationWithCode(object : GpsManagerBase.LocationCallback {
            override fun onLocationReceived(gpsManagerBase: GpsManagerBase, location: NorviTixLocation) {
                Log.d("onReceivedLocation: $location")
                try {
                    dialog.dismissAllowingStateLoss()
                } catch (e: Exception) {
                    Log.e("Error on dismiss loading for GPS", e)
                }
                callback?.onGpsAndPermissionSuccess(location)
            }

            override fun onLocationFailed(gpsManagerBase: GpsManagerBase) {
                Log.d("onFailedLocation")
                try {
                    dialog.dismissAllowingStateLoss()
                    // Inside the try, so a failure here, such as being detached, is logged and the
                    // callback below still runs.
                    finishSr1ListIfScheduled()
                } catch (e: Exception) {
                    Log.e("Error on dismiss loading for GPS", e)
                }
                // A failed fix is still reported as success, handing over getBestLocation's
                // result, which may be only a last known location.
                callback?.onGpsAndPermissionSuccess(GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).getBestLocation())
            }
        }, 1000, true)
    }

    private fun onLocationSettingsClicked() {
        openLocationSettings()
    }

    private fun onDialogCancelClicked(callback: GpsPermissionCallback?) {
        callback?.onEnableGpsFailed()
    }

    private fun onAppSettingsClicked() {
        openAppSettings()
    }

    private fun onPermissionDialogCancelClicked(callback: GpsPermissionCallback?) {
        callback?.onPermissionRequestFailed()
    }
    private fun openLocationSettings() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // The result returns under REQUEST_CODE_ENABLE_GPS_IDEN, where the location switch is
        // checked again.
        startActivityForResult(intent, REQUEST_CODE_ENABLE_GPS_IDEN)
    }

    private fun openAppSettings() {
        // Opens this package's app-details page. On return, REQUEST_CODE_PERMISSION_IDEN makes
        // onActivityResult check the permission again.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.norvitix.android"))
        startActivityForResult(intent, REQUEST_CODE_PERMISSION_IDEN)
    }
}
