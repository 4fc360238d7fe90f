/*
 * Receives the user profile response for HomeActivity. On success it saves the parsed profile
 * together with the raw response body, then calls getAuthRequestContext on the application's
 * VEWatermarkParam1 object. On failure it clears both the auth and profile stores and creates a
 * guest profile. Both paths do nothing once the activity is finishing.
 */
package com.norvitix.android.ui.activity.home;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;

class HomeActivityUserProfileHandler implements IResponseHandler {
    final HomeActivity activity;

    HomeActivityUserProfileHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int requestType, int errorCode, Exception exception, Object obj) {
        // The object must be a UserProfileModel or null, or the cast throws ClassCastException.
        handleFailure(requestType, errorCode, exception, (UserProfileModel) obj);
    }

    @Override
    public void onSuccess(int requestType, int status, byte[] data, Object obj) {
        handleSuccess(requestType, status, data, (UserProfileModel) obj);
    }

    public void handleSuccess(int requestType, int status, byte[] data, UserProfileModel response) {
        if (!this.activity.isFinishing()) {
            // The raw bytes are decoded with the platform default charset and stored alongside the
            // parsed model, so data must be non-null here.
            ProfileStore.saveUserDetail(this.activity, response, new String(data));
            ((NorviTixApplication) NorviTixApplication.getJSHierarchy(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).VEWatermarkParam1().getAuthRequestContext(this.activity);
        }
    }

    public void handleFailure(int requestType, int status, Exception exception, UserProfileModel response) {
        if (!this.activity.isFinishing()) {
            // Auth and profile are cleared before the guest profile is created, so the guest
            // profile is not wiped by the clear.
            AuthStore.clear(this.activity);
            ProfileStore.clear(this.activity);
            ProfileStore.createGuestProfile(this.activity);
        }
    }
}
