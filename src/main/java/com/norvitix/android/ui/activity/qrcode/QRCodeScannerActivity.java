/*
 * Hosts a camera barcode scanner screen. Once the layout's DecoratedBarcodeView has been laid out,
 * it is wrapped in an ORCaptureManager, and that manager then receives the activity's resume,
 * pause, destroy, state-saving and permission callbacks. Because the manager is built late, every
 * forwarding callback checks topAppBar for null and does nothing until the manager exists. Intent
 * extras tune the screen: PROMPT_MESSAGE shows a top prompt, errorMessage shows a red error
 * snackbar on entry, and scannerSlipMessage is handed to the viewfinder.
 */
package com.norvitix.android.ui.activity.qrcode;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.widget.ORViewfinderView;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;
import com.google.android.material.snackbar.Snackbar;

import unnamed.AnalyticsTracker;
import unnamed.StringUtils;
import unnamed.SnackbarBuilder;

public class QRCodeScannerActivity extends NorviTixSuperActivity {
    private DecoratedBarcodeView barcodeView;

    public static final String ERROR_MESSAGE_KEY = "errorMessage";
    /**
     * Holds the capture manager created in the global-layout callback. It is null until the
     * barcode view's first layout, so lifecycle forwarding before then is a no-op.
     */
    private ORCaptureManager topAppBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.getInstance().trackScreen(this, GAScreenNameEnum.QRScan.getGaTagName());
    }

    @Override
    public void initView(final Bundle savedInstanceState) {
        Window window = getWindow();
        // Lets the layout draw under the status bar, which is made transparent, and drops the
        // window background so only the layout's own views paint the screen.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        setStatusBarColor(Color.TRANSPARENT);
        getWindow().setBackgroundDrawable(null);

        setContentView(R.layout.activity_home_qrcdoe_scanner);

        ORViewfinderView viewfinderView = findViewById(R.id.zxing_viewfinder_view);

        final TextView topPromptView = findViewById(R.id.top_prompt_message);
        // The prompt view is set to GONE when the PROMPT_MESSAGE extra is absent or empty, so it
        // takes no layout space.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("PROMPT_MESSAGE"))) {
            topPromptView.setVisibility(View.VISIBLE);
            topPromptView.setText(getIntent().getStringExtra("PROMPT_MESSAGE"));
        } else {
            topPromptView.setVisibility(View.GONE);
        }

        barcodeView = findViewById(R.id.zxing_barcode_scanner);
        barcodeView.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Log.d("ORCaptureManager init");
                        // Removing the listener first makes this body run once; without it, every
                        // later layout pass would create another capture manager.
                        barcodeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        ORCaptureManager captureManager = new ORCaptureManager(QRCodeScannerActivity.this, barcodeView);
                        captureManager.initializeFromIntent(QRCodeScannerActivity.this.getIntent(), savedInstanceState);
                        captureManager.setShowMissingCameraPermissionDialog(false);
                        captureManager.setKeepScanning(true);
                        topAppBar = captureManager;
                        captureManager.decode();
                        // If onResume already ran before this first layout, its forwarding saw a
                        // null manager, so the manager is resumed here instead; otherwise the
                        // later onResume resumes it.
                        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                            captureManager.onResume();
                        }
                    }
                });

        // Shown each time the view is initialised with a non-empty errorMessage extra, anchored to
        // the decor view.
        if (!StringUtils.isEmpty(getIntent().getStringExtra(ERROR_MESSAGE_KEY))) {
            new SnackbarBuilder(getApplicationContext(), this.getWindow().getDecorView())
                    .setBackground(R.color.red_error_bg)
                    .setTextColor(R.color.w)
                    .show(Snackbar.LENGTH_SHORT, getIntent().getStringExtra(ERROR_MESSAGE_KEY),
                            R.drawable.common_toast_error);
        }

        if (!StringUtils.isEmpty(getIntent().getStringExtra("scannerSlipMessage"))) {
            viewfinderView.setScannerSlipMessage(getIntent().getStringExtra("scannerSlipMessage"));
        }

        // The close button is optional in the layout, so a null lookup is tolerated; finish()
        // closes the scanner without setting a result here.
        View closeButton = findViewById(R.id.closeButton);
        if (closeButton != null) {
            closeButton.setOnClickListener((v) -> finish());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (topAppBar != null) {
            topAppBar.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (topAppBar != null) {
            topAppBar.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (topAppBar != null) {
            topAppBar.onDestroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (topAppBar != null) {
            topAppBar.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result is only forwarded to the manager, not to the superclass; if it arrives before
        // the manager exists, it is dropped.
        if (topAppBar != null) {
            topAppBar.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the key first, and only keys it does not consume reach the default
        // activity handling. barcodeView is assigned in initView, so this relies on initView
        // having run.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
