/*
 * Callbacks through which the scan screen reports its outcome.
 */
package com.alipay.iap.android.mpsuite.scan;

public interface ScannerListener {

    void scanFinished(String scanResult, boolean openedMiniprogram);

    void scanCanceled();

}
