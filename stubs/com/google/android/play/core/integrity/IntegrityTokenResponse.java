// Stand-in for Google Play Integrity (not served): a token response (never produced by the stand-in manager).
package com.google.android.play.core.integrity;

public abstract class IntegrityTokenResponse {
    public abstract String token();
}
