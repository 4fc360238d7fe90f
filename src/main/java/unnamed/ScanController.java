package unnamed;

import android.app.Activity;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Runs a barcode view for a screen: decoding starts, pauses and resumes with the screen, and stops
 * while a scanned code is being handled; a code that led nowhere lets scanning go on.
 */
public class ScanController implements QrScanCallback {
    private final Activity activity;
    private final DecoratedBarcodeView barcodeView;
    private boolean handling;

    public ScanController(Activity activity, DecoratedBarcodeView barcodeView) {
        this.activity = activity;
        this.barcodeView = barcodeView;
    }

    public void startDecoding() {
        barcodeView.resume();
    }

    public void pause() {
        barcodeView.pause();
    }

    public void resume() {
        if (!handling && !activity.isFinishing()) {
            barcodeView.resume();
        }
    }

    public void destroy() {
        barcodeView.pauseAndWait();
    }

    @Override
    public void onScanStarted() {
        handling = true;
        barcodeView.pause();
    }

    @Override
    public void onScanHandled() {
        handling = false;
    }

    @Override
    public void onScanFailed() {
        handling = false;
        resume();
    }
}
