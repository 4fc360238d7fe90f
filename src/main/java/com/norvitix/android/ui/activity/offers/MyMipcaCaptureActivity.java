/*
 * QR scanner screen that logs a QRScan analytics screen view on creation and inflates the qrcode
 * menu. Picking any menu item either returns to the caller with a "result" extra or opens
 * QRCodeDecodingResultActivity with the same extras. In both cases the screen then closes through
 * onBackPressed.
 */
package com.norvitix.android.ui.activity.offers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.qrcode.QRCodeScannerActivity;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import unnamed.AnalyticsTracker;

public class MyMipcaCaptureActivity extends QRCodeScannerActivity {
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // A true flag means the intent carries extras, so the bundle read below is non-null. The
        if (getIntent().getBooleanExtra("QRCodeDecodingResult", false)) {
            Intent intent = new Intent();
            Bundle extras = getIntent().getExtras();
            // The caller gets back its own launch keys plus "result" set to an empty string, with
            // RESULT_OK.
            extras.putString("result", "");
            intent.putExtras(extras);
            setResult(Activity.RESULT_OK, intent);
        } else {
            // Without the flag, the launch extras are forwarded so the result screen sees the same
            // data; it starts before this screen closes.
            Intent intent2 = new Intent(this, QRCodeDecodingResultActivity.class);
            intent2.putExtras(getIntent().getExtras());
            startActivity(intent2);
        }
        // Runs after either branch, so the scanner closes whichever item was picked, and a result
        // set above is delivered as it finishes.
        onBackPressed();
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.qrcode, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AnalyticsTracker.getInstance().trackScreen(this, GAScreenNameEnum.QRScan.getGaTagName());
    }
}
