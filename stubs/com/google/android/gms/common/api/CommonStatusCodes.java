// Stand-in for Google Play services' CommonStatusCodes (play-services-base, not served): the codes
// the callers compare with, at their Play services values.
package com.google.android.gms.common.api;

public class CommonStatusCodes {
    public static final int RESOLUTION_REQUIRED = 6;
    public static final int API_NOT_CONNECTED = 17;

    protected CommonStatusCodes() {
    }
}
