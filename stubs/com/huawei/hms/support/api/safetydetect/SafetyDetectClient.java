// Stand-in for Huawei HMS SafetyDetect (not served): a device without HMS Core; integrity checks fail.
package com.huawei.hms.support.api.safetydetect;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.entity.safetydetect.SysIntegrityRequest;
import com.huawei.hms.support.api.entity.safetydetect.SysIntegrityResp;

import unnamed.isShow;

public class SafetyDetectClient {
    /** Fails: there is no HMS Core to attest the system. */
    public Task<SysIntegrityResp> sysIntegrity(SysIntegrityRequest request) {
        return isShow.forException(new ApiException(SafetyDetectStatusCodes.HMS_NOT_AVAILABLE, "HMS Core is not installed"));
    }
}
