package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.norvitix.android.network.models.QRCodeRequestModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.qrcode.ORCaptureManager;
import com.google.zxing.ResultPoint;

import java.util.List;
import java.util.Set;

/**
 * The app-wide scanner's camera and decoder (GeneralQrCodeScannerFragment). A decoded code is
 * handed to the app's QR handling (HomeActivity's scanned-uri handler: queuing links open the
 * queuing page, anything else goes to the QR decode API and on to its screen), limited to the
 * given code types when a set is passed. While preview only, the camera runs without decoding.
 */
public class QrCodeCaptureManager extends ORCaptureManager {
    private final NorviTixSuperActivity activity;
    private final DecoratedBarcodeView barcodeView;
    private final QRCodeRequestModel requestModel;
    private final Set<Integer> supportedCodeTypes;
    private boolean previewEnabled;
    private boolean scanEnabled = true;

    public QrCodeCaptureManager(NorviTixSuperActivity activity, DecoratedBarcodeView barcodeView,
                                QRCodeRequestModel requestModel, boolean previewEnabled,
                                Set<Integer> supportedCodeTypes) {
        super(activity, barcodeView);
        this.activity = activity;
        this.barcodeView = barcodeView;
        this.requestModel = requestModel;
        this.previewEnabled = previewEnabled;
        this.supportedCodeTypes = supportedCodeTypes;
    }

    public QRCodeRequestModel getRequestModel() {
        return requestModel;
    }

    public void setPermissionMessage(boolean show, String message) {
        setShowMissingCameraPermissionDialog(show, message);
    }

    public void onPrepareIntent(Intent intent, Bundle savedInstanceState) {
        initializeFromIntent(intent, savedInstanceState);
    }

    public void setPreviewEnabled(boolean previewEnabled) {
        this.previewEnabled = previewEnabled;
    }

    public void setScanEnabled(boolean scanEnabled) {
        this.scanEnabled = scanEnabled;
    }

    /**
     * Starts decoding unless only the preview is wanted or scanning is off.
     */
    public void start() {
        if (previewEnabled || !scanEnabled) {
            return;
        }
        barcodeView.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                onCodeScanned(result);
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {
            }
        });
    }

    public void resume() {
        onResume();
    }

    public void pause() {
        onPause();
    }

    public void destroy() {
        onDestroy();
    }

    public void onSaveState(Bundle outState) {
        onSaveInstanceState(outState);
    }

    private void onCodeScanned(BarcodeResult result) {
        if (result == null || result.getText() == null || activity.isFinishing()) {
            return;
        }
        if (beepManager != null) {
            beepManager.playBeepSoundAndVibrate();
        }
        HomeActivity.dispatch(new Object[]{activity, activity.getRegionId(), Uri.parse(result.getText()), null,
                supportedCodeTypes, null}, -543999447, 543999451, activity.getRegionId());
    }
}
