/*
 * When Firebase reports a refreshed instance ID token, the push notification setup reruns with
 * this service as its context.
 */
package com.norvitix.android.push;

import com.google.firebase.iid.FirebaseInstanceIdService;
import com.norvitix.android.AppVariantInit;

public class NorviTixInstanceIDListenerService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        AppVariantInit.InitializePushNotification(this);
    }
}
