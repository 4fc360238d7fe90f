/*
 * Holds SCA values: issuer and ACS identifiers, an ACS ephemeral public key, a device cookie, a
 * list of method names, and optional USDK prompt and WebAuthn data. The constructor and every
 * setter except setWebauthn are package-private, so only code in this package creates and fills
 * instances, while outside code mostly reads them.
 */
package com.brirara.android;

import java.util.List;
import java.util.Map;

public class ScaData {

    static final String WEBAUTHN_METHOD_NAME = "WEBAUTHN";
    static final String DEVICE_COOKIE_METHOD_NAME = "DEVICE_COOKIE";
    static final String BEHAVIORAL_METRICS_METHOD_NAME = "BEHAVIORAL_METRICS";
    static final String USDK_PROMPT_BIO_AUTH_METHOD_NAME = "USDK_PROMPT_LOCAL_BIO_AUTH";
    static final String USDK_PROMPT_TEXT_METHOD_NAME = "USDK_PROMPT_TEXT";

    private String issuerId;
    /**
     * Typed as Object, so this holder puts no format on the key; its accessors are
     * package-private.
     */
    private Object acsEphemPubKey;
    private String acsReferenceNumber;
    private String deviceCookie;
    /**
     * setMethods stores the caller's list reference as it is, so later changes to that list show
     * through getMethods.
     */
    private List<String> methods;
    private UsdkPrompt usdkPrompt;
    /**
     * Nested free-form map kept as given; each getter returns null until its setter has run.
     */
    private Map<String, Object> webauthn;

    public void setWebauthn(Map<String, Object> webauthn) {
        this.webauthn = webauthn;
    }

    void setUsdkPrompt(UsdkPrompt usdkPrompt) {
        this.usdkPrompt = usdkPrompt;
    }

    void setMethods(List<String> methods) {
        this.methods = methods;
    }

    void setIssuerId(String issuerId) {
        this.issuerId = issuerId;
    }

    void setDeviceCookie(String deviceCookie) {
        this.deviceCookie = deviceCookie;
    }

    void setAcsReferenceNumber(String acsReferenceNumber) {
        this.acsReferenceNumber = acsReferenceNumber;
    }

    void setAcsEphemPubKey(Object acsEphemPubKey) {
        this.acsEphemPubKey = acsEphemPubKey;
    }

    public Map<String, Object> getWebauthn() {
        return webauthn;
    }

    UsdkPrompt getUsdkPrompt() {
        return usdkPrompt;
    }

    public List<String> getMethods() {
        return methods;
    }

    public String getIssuerId() {
        return issuerId;
    }

    public String getDeviceCookie() {
        return deviceCookie;
    }

    public String getAcsReferenceNumber() {
        return acsReferenceNumber;
    }

    Object getAcsEphemPubKey() {
        return acsEphemPubKey;
    }

    ScaData() {}
}
