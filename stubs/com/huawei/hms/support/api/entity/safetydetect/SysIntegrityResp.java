// Stand-in for Huawei HMS SafetyDetect (not served): a device without HMS Core; integrity checks fail.
package com.huawei.hms.support.api.entity.safetydetect;

public class SysIntegrityResp {
    private final String result;
    private final int rtnCode;
    private final String errorReason;

    public SysIntegrityResp(String result, int rtnCode, String errorReason) {
        this.result = result;
        this.rtnCode = rtnCode;
        this.errorReason = errorReason;
    }

    public String getResult() { return result; }
    public int getRtnCode() { return rtnCode; }
    public String getErrorReason() { return errorReason; }
}
