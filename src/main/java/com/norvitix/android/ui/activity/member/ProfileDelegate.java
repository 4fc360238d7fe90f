/*
 * Fetches a user's profile by country id and SSO user id, optionally showing a loading fragment
 * while the request is pending. A successful response stores the profile, sends the device token
 * and hands the model to the callback. A failed response dismisses the loader and shows a network
 * snackbar without calling the callback. Callers construct the object, optionally replace the
 * callback, then call getProfile. Each call starts its own request and, when loading is shown, its
 * own loading fragment.
 */
package com.norvitix.android.ui.activity.member;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.HomeManager;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.CommonLoadingFragment;

import unnamed.ImageLoadingTimeControllerListener;
import unnamed.SnackbarBuilder;

public class ProfileDelegate {

    public AppCompatActivity activity;
    public int mCountryId;
    public String ssoUserId;
    private ProfileDelegateCallback callback;

    /**
     * Defaults to true; the four-argument constructor keeps that default.
     */
    private boolean isShowLoading = true;
    private CommonLoadingFragment commonLoadingFragment;

    /**
     * Reuses the listener's onCallback with UserProfileModel as its type and adds nothing of its
     * own.
     */
    public interface ProfileDelegateCallback extends ImageLoadingTimeControllerListener<UserProfileModel> {

    }


    public ProfileDelegate(AppCompatActivity activity, int mCountryId, String ssoUserId, ProfileDelegateCallback callback) {
        this(activity, mCountryId, ssoUserId, callback, true);
    }

    public ProfileDelegate(AppCompatActivity activity, int mCountryId, String ssoUserId, ProfileDelegateCallback callback, boolean isShowLoading) {
        this.mCountryId = mCountryId;
        this.ssoUserId = ssoUserId;
        this.activity = activity;
        this.callback = callback;
        this.isShowLoading = isShowLoading;
    }

    public void getProfile() {

        if (isShowLoading) {
            commonLoadingFragment = new CommonLoadingFragment();
            activity.getSupportFragmentManager().beginTransaction().add(commonLoadingFragment, CommonLoadingFragment.class.getName()).commit();
        }
        HomeManager.getInstance().getUserProfileWithSsoId(mCountryId, ssoUserId, new IResponseHandler<UserProfileModel>() {
            @Override
            public void onSuccess(int statusCode, int headerSize, byte[] responseBody, UserProfileModel userProfileModel) {
                // A missing activity or a null model ends the handling here, with nothing stored
                // and no callback.
                if (activity == null || userProfileModel == null) {
                    return;
                }

                if (commonLoadingFragment != null && commonLoadingFragment.isActive()) {
                    // isActive guards against a loader that is already gone. Dismissing with state
                    // loss avoids an exception if the activity has already saved its state.
                    commonLoadingFragment.dismissAllowingStateLoss();

                }

                ProfileStore.saveUserDetail(activity, userProfileModel);
                NorviTixApplication.getInstance().getSettingManager().sendDeviceToken(activity);
                if (callback != null)
                    callback.onCallback(userProfileModel);
            }

            @Override
            public void onFailure(int statusCode, int headerSize, Exception exception, UserProfileModel userProfileModel) {
                // If the activity is finishing, no UI is touched.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (commonLoadingFragment != null && commonLoadingFragment.isActive()) {
                    commonLoadingFragment.dismissAllowingStateLoss();
                }
                // The snackbar is anchored to a view looked up in the current activity by this id.
                // This message is the only result of a failure; the callback is not called.
                new SnackbarBuilder(activity, activity.findViewById(R.id.activity_profile_main_content))
                        .setBackground(R.color.c3)
                        .setTextSize(16)
                        .setTextColor(R.color.dark)
                        .show(Snackbar.LENGTH_LONG, activity.getString(R.string.empty_network_unavailable_title), null);

            }
        }, activity);

    }


    /**
     * The handlers read this field when the response arrives, so a callback set after getProfile
     * still receives that result.
     */
    public void setCallback(ProfileDelegateCallback callback) {
        this.callback = callback;
    }


}
