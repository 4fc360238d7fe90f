// Stand-in for Huawei HMS SafetyDetect (not served): a device without HMS Core; integrity checks fail.
package com.huawei.hms.support.api.entity.safetydetect;

public class SysIntegrityRequest {
    private String appId;
    private byte[] nonce;
    private String alg;

    public void setAppId(String appId) { this.appId = appId; }
    public void setNonce(byte[] nonce) { this.nonce = nonce; }
    public void setAlg(String alg) { this.alg = alg; }
}
