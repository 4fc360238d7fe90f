package com.brirara.android;

/**
 * Result of a local biometric authentication.
 */
public class LocalBioAuth {

    /**
     * The constructor sets this to "SUCCEEDED", "CANCELLED" or "FAILED"; setResult can overwrite
     * it with any string.
     */
    private String result;

    /**
     * Set the result.
     *
     * @param result see {@link #result}
     */
    void setResult(String result) {
        this.result = result;
    }

    /**
     * Null unless the result is "FAILED", in which case it holds the code name.
     */
    private String reason;

    /**
     * Set the reason.
     *
     * @param reason see {@link #reason}
     */
    void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Get the result.
     *
     * @return the result
     */
    String getResult() {
        return result;
    }

    /**
     * Get the reason.
     *
     * @return the reason
     */
    String getReason() {
        return reason;
    }

    /**
     * Potential biometric result codes.
     */
    enum Result {
        /**
         * The success case.
         */
        SUCCEEDED,
        /**
         * Authentication failed.
         */
        AUTH_FAILED,
        /**
         * Locked out.
         */
        LOCKED_OUT,
        /**
         * Biometric hardware unavailable.
         */
        HARDWARE_UNAVAILABLE,
        /**
         * No biometrics enrolled.
         */
        NO_BIOMETRICS_ENROLLED,
        /**
         * The app is misconfigured.
         */
        APP_MISCONFIGURED,
        /**
         * An unknown error occurred.
         */
        UNKNOWN,
        /**
         * Authentication cancelled.
         */
        CANCELLED
    }

    /**
     * Create an instance of LocalBioAuth from a result code.
     * Codes other than {@link Result#SUCCEEDED} and {@link Result#CANCELLED} give the result
     * "FAILED" with the code name as the reason.
     *
     * @param code The result code.
     */
    LocalBioAuth(final Result code) {
        // Switching on a null code throws NullPointerException.
        switch (code) {
            case SUCCEEDED:
                result = "SUCCEEDED";
                break;
            case CANCELLED:
                result = "CANCELLED";
                break;
            // For example, LOCKED_OUT gives result "FAILED" and reason "LOCKED_OUT". SUCCEEDED and
            // CANCELLED leave the reason null.
            default:
                result = "FAILED";
                reason = code.name();
                break;
        }
    }
}
