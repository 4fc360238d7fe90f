// Stand-in for part of Huawei ML Kit's bank-card recognition plugin (com.huawei.hms.mlplugin.card.bcr,
// com.huawei.hms.ml.camera; not served). The camera and the recognition model are a device: here
// there is no camera, so nothing is recognised. Written from its callers.
package com.huawei.hms.mlplugin.card.bcr;

/** What a scan recognised on the card. */
public class MLBcrCaptureResult {
    private final int errorCode;
    private final String number;

    public MLBcrCaptureResult(int errorCode, String number) {
        this.errorCode = errorCode;
        this.number = number;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getNumber() {
        return number;
    }
}
