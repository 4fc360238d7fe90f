// Stand-in for Google Play services' ResolvableApiException (play-services-base, not served): a
// failure the user could resolve in a Play services dialog; there is no dialog here to start.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.IntentSender;

public class ResolvableApiException extends ApiException {
    public ResolvableApiException(Status status) {
        super(status);
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        throw new IntentSender.SendIntentException("no Play services resolution here");
    }
}
