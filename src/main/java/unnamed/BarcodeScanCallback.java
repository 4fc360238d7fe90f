/*
 * Callback pair for a scanner: a list of zxing result points, and a ScanResult.
 */
package unnamed;

import com.google.zxing.ResultPoint;

import java.util.List;

public interface BarcodeScanCallback {

	void possibleResultPoints(List<ResultPoint> points);

	void barcodeResult(ScanResult result);
}
