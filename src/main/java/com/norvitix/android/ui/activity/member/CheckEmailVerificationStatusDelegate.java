/*
 * Fetches the user's profile as soon as the object is built and decides whether email verification
 * is still needed. The fetch goes through ProfileDelegate, which by default shows its loading
 * fragment. On a successful response the profile is stored and the device token is sent. A
 * verified email reports ("", 200) straight to the callback. Otherwise a VerifyEmailDialogFragment
 * is added with the region id for the user's country and is given the same callback.
 */
package com.norvitix.android.ui.activity.member;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.network.store.ProfileStore;

import com.norvitix.android.manager.RegionManager;

public class CheckEmailVerificationStatusDelegate {

    public AppCompatActivity activity;
    public int mCountryId;
    public String ssoUserId;

    private CheckEmailVerificationStatusCallback callback;


    /**
     * Receives the verification outcome. onCanceled has an empty default, so implementers only
     * need to supply callback.
     */
    public interface CheckEmailVerificationStatusCallback {
        void callback(String msg, int statusCode);

        /**
         * The verify-email dialog was cancelled without sending.
         */
        default void onCanceled() {
        }
    }


    public CheckEmailVerificationStatusDelegate(int mCountryId, String ssoUserId, AppCompatActivity activity, CheckEmailVerificationStatusCallback callback) {
        this.mCountryId = mCountryId;
        this.ssoUserId = ssoUserId;
        this.activity = activity;
        this.callback = callback;
        // The request starts inside the constructor, so every field has to be assigned before this
        // line and the callback may run at any point after construction.
        this.checkEmailStatus();
    }


    private void checkEmailStatus() {
        ProfileDelegate profileDelegate = new ProfileDelegate(activity, mCountryId, ssoUserId, new ProfileDelegate.ProfileDelegateCallback() {

            @Override
            public void onCallback(UserProfileModel model) {
                ProfileStore.saveUserDetail(activity, model);
                NorviTixApplication.getInstance().getSettingManager().sendDeviceToken(activity);

                if (model.isEmailVerified) {
                    callback.callback("", 200);
                } else {
                    // The dialog works with a region id, so it is looked up from the country id
                    // here.
                    int mRegionId = RegionManager.getInstance(activity.getApplicationContext()).getRegionId(mCountryId);

                    Bundle bundle = new Bundle();
                    bundle.putInt("regionId", mRegionId);
                    VerifyEmailDialogFragment verifyEmailDialogFragment = new VerifyEmailDialogFragment();
                    verifyEmailDialogFragment.setArguments(bundle);
                    // The caller's callback goes to the dialog unchanged, so later results reach
                    // the same listener.
                    verifyEmailDialogFragment.setCallback(callback);
                    activity.getSupportFragmentManager().beginTransaction().add(verifyEmailDialogFragment, VerifyEmailDialogFragment.class.getName()).commit();
                }

            }

        });
        profileDelegate.getProfile();
    }
}
