/*
 * Immutable outcome of an auth-code request, built only through the success and failure factories.
 * A result therefore holds either a code with scope data or an error message.
 */
package com.alipay.iap.android.mpsuite.oauth.response;

import java.util.Map;

public class GetAuthCodeResult {

    private final boolean success;
    private final String authCode;
    private final Map<String, String> authErrorScopes;
    private final String[] authSuccessScopes;
    private final String errorMessage;

    private GetAuthCodeResult(boolean success, String authCode,  Map<String, String> authErrorScopes, String[] authSuccessScopes,  String errorMessage) {
        this.success = success;
        this.authCode = authCode;
        this.authErrorScopes = authErrorScopes;
        this.authSuccessScopes = authSuccessScopes;
        this.errorMessage = errorMessage;
    }

    /**
     * Success results leave errorMessage null; the scope map and array are stored as passed, not
     * copied.
     */
    public static GetAuthCodeResult success(String authCode, Map<String, String> authErrorScopes, String[] authSuccessScopes) {
        return new GetAuthCodeResult(true, authCode, authErrorScopes, authSuccessScopes, null);
    }

    /**
     * Failure results leave the code and both scope fields null, so check isSuccess before reading
     * them.
     */
    public static GetAuthCodeResult failure(String errorMessage) {
        return new GetAuthCodeResult(false, null, null, null, errorMessage);
    }

    public boolean isSuccess() {
        return success;
    }

    public Map<String, String> getAuthErrorScopes() {
        return authErrorScopes;
    }

    public String[] getAuthSuccessScopes() {
        return authSuccessScopes;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
