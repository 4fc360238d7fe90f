/*
 * Collects device-side SCA values. setWebauthn and setUsdkPrompt build nested maps from strings
 * instead of storing them directly, and each call replaces the previous map.
 */
package com.brirara.android;

import java.util.HashMap;
import java.util.Map;

import unnamed.GsonFactory;

public class ScaDeviceInfo {

    private Map<String, Object> webauthn;
    private Map<String, String> usdkPrompt;
    private LocalBioAuth localBioAuth;
    private String deviceCookie;
    private String deviceAngle;

    /**
     * credential must be JSON text, which Gson parses into a Map. loginId "u1" with credential
     * {"id":"x"} gives {login={loginId=u1, credential={id=x}}}. Malformed JSON makes Gson throw
     * JsonSyntaxException, and a null credential stores null.
     */
    public void setWebauthn(String loginId, String credential) {
        Map<String, Object> login = new HashMap<>();
        login.put("loginId", loginId);
        login.put("credential", GsonFactory.getGson().fromJson(credential, Map.class));
        this.webauthn = new HashMap<>();
        this.webauthn.put("login", login);
    }

    /**
     * Both keys are always written, even when a value is null.
     */
    public void setUsdkPrompt(String input, String typing) {
        this.usdkPrompt = new HashMap<>();
        this.usdkPrompt.put("input", input);
        this.usdkPrompt.put("typing", typing);
    }

    public void setLocalBioAuth(LocalBioAuth localBioAuth) {
        this.localBioAuth = localBioAuth;
    }

    public void setDeviceCookie(String deviceCookie) {
        this.deviceCookie = deviceCookie;
    }

    public void setDeviceAngle(String deviceAngle) {
        this.deviceAngle = deviceAngle;
    }

    public Map<String, Object> getWebauthn() {
        return webauthn;
    }

    public Map<String, String> getUsdkPrompt() {
        return usdkPrompt;
    }

    public LocalBioAuth getLocalBioAuth() {
        return localBioAuth;
    }

    public String getDeviceCookie() {
        return deviceCookie;
    }

    public String getDeviceAngle() {
        return deviceAngle;
    }
}
