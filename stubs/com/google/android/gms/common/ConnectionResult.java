// Stand-in for Google Play services' ConnectionResult (play-services-base, not in the build).
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

/**
 * Unlike Play services, this stub never carries a resolution: hasResolution is always false.
 */
public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isSuccess() {
        return errorCode == SUCCESS;
    }

    public boolean hasResolution() {
        return false;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        throw new IntentSender.SendIntentException("Google Play services is not available");
    }
}
