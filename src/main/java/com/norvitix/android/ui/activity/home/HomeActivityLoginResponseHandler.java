/*
 * Receives the result of the login request made for HomeActivity. On success it logs an app-login
 * analytics event tagged with the activity's region ID and clears the Validator history. It then
 * waits 500 ms and calls HomeActivity.dispatch with the activity and the response's ssouserid. On
 * failure the user is marked as a guest and the auth store is saved with the application context.
 */
package com.norvitix.android.ui.activity.home;

import android.os.Handler;

import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.OAuthModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import unnamed.AnalyticsTracker;
import unnamed.Validator;

public class HomeActivityLoginResponseHandler implements IResponseHandler {
    final HomeActivity homeActivity;

    HomeActivityLoginResponseHandler(HomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    public void onFailure(int requestType, int errorCode, Exception exception, Object obj) {
        // The response object must be an OAuthModel or null, or the cast throws
        // ClassCastException.
        handleFailure(requestType, errorCode, exception, (OAuthModel) obj);
    }

    @Override
    public void onSuccess(int requestType, int status, byte[] data, Object obj) {
        handleSuccess(requestType, status, data, (OAuthModel) obj);
    }

    public void handleSuccess(int requestType, int status, byte[] data, OAuthModel response) {
        AnalyticsTracker.getInstance().trackEvent(this.homeActivity, GAActionGroupEnum.Others.getGaTagName(), GAActionNameEnum.APPLOGIN.getGaTagName(), new StringBuilder("CityID:").append(this.homeActivity.mRegionID).toString());
        Validator.getInstance(this.homeActivity).clearHistory();
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A null response sends a null user ID rather than skipping the call.
                HomeActivity.dispatch(new Object[]{HomeActivityLoginResponseHandler.this.homeActivity, response != null ? response.ssouserid : null}, -981264859, 981264868, (int) System.currentTimeMillis());
            }
        }, 500);
    }

    public void handleFailure(int requestType, int status, Exception exception, OAuthModel response) {
        AuthStore.setIsGuest(true);
        // Saving right after setting the guest flag keeps that flag after the app restarts.
        AuthStore.save(this.homeActivity.getApplicationContext());
    }
}
