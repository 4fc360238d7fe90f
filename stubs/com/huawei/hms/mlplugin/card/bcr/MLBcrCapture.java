// Stand-in for part of Huawei ML Kit's bank-card recognition plugin (com.huawei.hms.mlplugin.card.bcr,
// com.huawei.hms.ml.camera; not served). The camera and the recognition model are a device: here
// there is no camera, so nothing is recognised. Written from its callers.
package com.huawei.hms.mlplugin.card.bcr;

/** The running capture: its configuration and the result code it ends with. */
public final class MLBcrCapture {
    private static final MLBcrCapture INSTANCE = new MLBcrCapture();

    private MLBcrCaptureConfig config = new MLBcrCaptureConfig();
    private int resultCode;
    private boolean finished;

    private MLBcrCapture() {
    }

    public static MLBcrCapture getInstance() {
        return INSTANCE;
    }

    public MLBcrCaptureConfig getConfig() {
        return config;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void finishCapture() {
        finished = true;
    }
}
