package com.alibaba.griver.init;

import com.alibaba.griver.core.GriverPageConfiguration;

/**
 * Stand-in for the Griver container's settings holder (Alipay+ IAPMiniProgram SDK, not served).
 */
public class IAPGriverConfig {
    private static final IAPGriverConfig INSTANCE = new IAPGriverConfig();

    private String appId;
    private String workSpaceId;
    private String verifyPackagePublicKey;
    private String appendUserAgent;
    private String alwaysShowDiagnosticTool;
    private String environment;
    private GriverPageConfiguration pageConfiguration;

    public static IAPGriverConfig getInstance() {
        return INSTANCE;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getWorkSpaceId() {
        return workSpaceId;
    }

    public void setWorkSpaceId(String workSpaceId) {
        this.workSpaceId = workSpaceId;
    }

    public String getVerifyPackagePublicKey() {
        return verifyPackagePublicKey;
    }

    public void setVerifyPackagePublicKey(String verifyPackagePublicKey) {
        this.verifyPackagePublicKey = verifyPackagePublicKey;
    }

    public String getAppendUserAgent() {
        return appendUserAgent;
    }

    public void setAppendUserAgent(String appendUserAgent) {
        this.appendUserAgent = appendUserAgent;
    }

    public String getAlwaysShowDiagnosticTool() {
        return alwaysShowDiagnosticTool;
    }

    public void setAlwaysShowDiagnosticTool(String alwaysShowDiagnosticTool) {
        this.alwaysShowDiagnosticTool = alwaysShowDiagnosticTool;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public GriverPageConfiguration getPageConfiguration() {
        return pageConfiguration;
    }

    public void setPageConfiguration(GriverPageConfiguration pageConfiguration) {
        this.pageConfiguration = pageConfiguration;
    }
}
