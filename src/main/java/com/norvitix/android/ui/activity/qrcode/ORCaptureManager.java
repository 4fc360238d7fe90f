/*
 * Adapts the barcode library's CaptureManager so a scan result beeps and vibrates through this
 * class's own BeepManager before it is returned. A camera failure shows a camera-access message
 * instead, and either OK or cancel opens the app's system details screen and closes the scanning
 * activity. The activity is held weakly and checked on each use. onDestroy drops the BeepManager,
 * which is why every use of it is null-checked.
 */
package com.norvitix.android.ui.activity.qrcode;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.norvitix.android.R;

import java.lang.ref.WeakReference;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.BarcodeResult;

public class ORCaptureManager extends CaptureManager {
    /**
     * Weak so the manager does not keep a finished activity reachable; get() can return null once
     * it has been collected.
     */
    protected final WeakReference<Activity> activityRef;
    protected BeepManager beepManager;

    public ORCaptureManager(final Activity activity, final DecoratedBarcodeView barcodeView) {
        super(activity, barcodeView);
        this.activityRef = new WeakReference<>(activity);
        this.beepManager = new BeepManager(activity);
    }

    @Override
    public void returnResult(BarcodeResult rawResult) {
        if (beepManager != null) {
            // Feedback comes before super.returnResult hands the result back. After onDestroy
            // nothing plays.
            beepManager.playBeepSoundAndVibrate();
        }
        super.returnResult(rawResult);
    }

    @Override
    public void initializeFromIntent(Intent intent, Bundle savedInstanceState) {
        // Switching the library's own beep off before super reads the intent leaves this class's
        // BeepManager as the source of the sound, so the scan does not get a second beep from the
        // base class. The caller's intent is modified in place.
        intent.putExtra("BEEP_ENABLED", false);
        super.initializeFromIntent(intent, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.beepManager = null;
    }

    @Override
    public void displayFrameworkBugMessageAndExit(String message) {
        final Activity activity = activityRef.get();
        // No dialog is shown when the activity is gone or already finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.alert_camera_access_right);
        // OK and cancel both lead to the same exit, so no way of dismissing the dialog leaves the
        // scanner open.
        builder.setPositiveButton(R.string.zxing_button_ok, (dialog, which) -> gotoAppInfoAndFinishActivity());
        builder.setOnCancelListener(dialog -> gotoAppInfoAndFinishActivity());
        builder.show();
    }

    protected void gotoAppInfoAndFinishActivity() {
        final Activity activity = activityRef.get();
        if (activity != null) {
            // Opens this app's page in the system settings, where camera access can be granted,
            // then finishes the scanner.
            activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").addCategory("android.intent.category.DEFAULT").setData(Uri.parse("package:" + activity.getPackageName())));
            activity.finish();
        }
    }

    // The dine-in and QR scanners ask to keep scanning; this manager returns and closes on its first
    // result (CaptureManager 4.3 has no continuous mode), so the flag changes nothing here.
    public void setKeepScanning(boolean keepScanning) {
    }

    /**
     * Enable/Disable beep function.
     *
     * @param enabled true if enabled, false otherwise
     */
    public void setOnResultBeepEnabled(final boolean enabled) {
        if (this.beepManager != null) {
            beepManager.setBeepEnabled(enabled);
        }
    }

    /**
     * Enable/Disable vibrate function.
     *
     * @param enabled true if enabled, false otherwise
     */
    public void setOnResultVibrateEnabled(final boolean enabled) {
        if (this.beepManager != null) {
            beepManager.setVibrateEnabled(enabled);
        }
    }

}
