// Stand-in for part of Huawei ML Kit's bank-card recognition plugin (com.huawei.hms.mlplugin.card.bcr,
// com.huawei.hms.ml.camera; not served). The camera and the recognition model are a device: here
// there is no camera, so nothing is recognised. Written from its callers.
package com.huawei.hms.ml.camera;

/** The scanner's camera: no camera here, only the torch setting is kept. */
public class CameraManager {
    private String torchStatus = "off";

    public String getTorchStatus() {
        return torchStatus;
    }

    public void setTorchStatus(String torchStatus) {
        this.torchStatus = torchStatus;
    }
}
