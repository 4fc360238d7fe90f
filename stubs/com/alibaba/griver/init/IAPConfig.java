package com.alibaba.griver.init;

/**
 * Stand-in for the Griver container settings read from the asset Griver/config.json (Alipay+
 * IAPMiniProgram SDK, not served).
 */
public class IAPConfig {
    private String appId;
    private String workSpaceId;
    private String verifyPackagePublicKey;
    private String environment;

    public String getAppId() {
        return appId;
    }

    public String getWorkSpaceId() {
        return workSpaceId;
    }

    public String getVerifyPackagePublicKey() {
        return verifyPackagePublicKey;
    }

    public String getEnvironment() {
        return environment;
    }
}
