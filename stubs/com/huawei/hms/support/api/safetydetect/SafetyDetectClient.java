// Stand-in for Huawei HMS SafetyDetect (not served): a device without HMS Core; integrity checks fail.
package com.huawei.hms.support.api.safetydetect;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.entity.safetydetect.SysIntegrityRequest;
import com.huawei.hms.support.api.entity.safetydetect.SysIntegrityResp;

public class SafetyDetectClient {
    /** Fails: there is no HMS Core to attest the system. */
    public Task<SysIntegrityResp> sysIntegrity(SysIntegrityRequest request) {
        return FinishedTask.forException(new ApiException(SafetyDetectStatusCodes.HMS_NOT_AVAILABLE, "HMS Core is not installed"));
    }

    /** A finished task; a success or failure listener added to it is called at once. */
    private static final class FinishedTask<T> extends Task<T> {
        private final T result;
        private final Exception exception;

        private FinishedTask(T result, Exception exception) {
            this.result = result;
            this.exception = exception;
        }

        static <T> FinishedTask<T> forException(Exception e) {
            return new FinishedTask<>(null, e);
        }

        @Override
        public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
            if (exception == null) listener.onSuccess(result);
            return this;
        }

        @Override
        public Task<T> addOnFailureListener(OnFailureListener listener) {
            if (exception != null) listener.onFailure(exception);
            return this;
        }

        @Override public boolean isComplete() { return true; }
        @Override public boolean isSuccessful() { return exception == null; }
        @Override public T getResult() { return result; }
        @Override public Exception getException() { return exception; }
    }
}
