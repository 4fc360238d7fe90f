// Stand-in for the EMVCo 3-D Secure SDK API (org.emvco.threeds.core; not served), which the
// 3-D Secure SDK in com.brirara implements: written from its callers.
package org.emvco.threeds.core.exceptions;

public class SDKRuntimeException extends RuntimeException {
    private final String errorCode;

    public SDKRuntimeException(String message, String errorCode, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
