// Stand-in for the EMVCo 3-D Secure SDK API (org.emvco.threeds.core; not served), which the
// 3-D Secure SDK in com.brirara implements: written from its callers.
package org.emvco.threeds.core.exceptions;

public class SDKAlreadyInitializedException extends RuntimeException {
    public SDKAlreadyInitializedException(String message) {
        super(message);
    }

    public SDKAlreadyInitializedException(String message, Throwable cause) {
        super(message, cause);
    }
}
