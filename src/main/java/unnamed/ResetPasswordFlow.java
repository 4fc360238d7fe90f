/*
 * Loads the signed-in user's profile and then either reports it to a caller or steers the user
 * toward changing a weak password. Each fetchUserProfile call may show a CommonLoadingFragment and
 * asks HomeManager for the profile. Its response handler dismisses the loader, stores the profile
 * in ProfileStore and notifies the user manager before reacting further. The weak-password
 * overload then prompts through a ResetPasswordDialogFragment or navigates at once. The static
 * helpers choose the password activity and pack its extras, returning results to preFragment when
 * one is given.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.HomeManager;
import com.norvitix.android.network.models.PhoneAreaModel;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.CommonLoadingFragment;
import com.norvitix.android.ui.activity.base.ResetPasswordDialogFragment;
import com.norvitix.android.ui.activity.member.EditPasswordActivity;
import com.norvitix.android.ui.activity.profile.resetPwd.ResetPWDVerifyAccountActivity;
import com.norvitix.android.ui.activity.profile.resetPwd.ResetPasswordSendSMSActivity;
import com.norvitix.android.ui.enums.PhoneConfirmStatusEnum;

public class ResetPasswordFlow {
    /**
     * Boolean extra set on every intent built by startResetPasswordActivity.
     */
    public static final String RESET_PASSWORD_KEY = "resetPassword";
    /**
     * Used only when a preFragment is given, so that fragment can match the returned result in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_RESET_PASSWORD = 19101;
    public AppCompatActivity activity;
    /**
     * Read by the seven-argument fetchUserProfile; the no-argument overload resolves the region
     * from ProfileStore instead.
     */
    public int regionId;
    public String phoneNumber;
    /**
     * Read by the response handlers when the response arrives, not captured at request time, so a
     * later setCallback redirects a pending result.
     */
    private ResetPasswordCallback callback;
    /**
     * Replaced on each fetch when showLoading is true and dismissed by whichever handler runs;
     * stays null if showLoading was false from the start.
     */
    private CommonLoadingFragment loadingFragment;

    private boolean showLoading;

    /**
     * Receives the freshly loaded profile from the no-argument fetch, and null from the
     * weak-password fetch when no prompt is shown.
     */
    public interface ResetPasswordCallback extends ImageLoadingTimeControllerListener<UserProfileModel> {

    }

    /**
     * Shows the loading fragment by default.
     */
    public ResetPasswordFlow(AppCompatActivity activity, int regionId, String phoneNumber, ResetPasswordCallback callback) {
        this(activity, regionId, phoneNumber, callback, true);
    }


    public ResetPasswordFlow(AppCompatActivity activity, int regionId, String phoneNumber, ResetPasswordCallback callback, boolean showLoading) {
        this.regionId = regionId;
        this.phoneNumber = phoneNumber;
        this.activity = activity;
        this.callback = callback;
        this.showLoading = showLoading;
    }


    /**
     * Fetches the profile for the region held in ProfileStore, mapped through RegionManager, and
     * hands it to callback. On failure only a snackbar appears and callback is not invoked.
     */
    public void fetchUserProfile() {
        if (showLoading) {
            loadingFragment = new CommonLoadingFragment();
            // commitAllowingStateLoss lets the loader be added even after the activity has saved
            // its state, at the cost of it possibly not being restored.
            activity.getSupportFragmentManager().beginTransaction().add(loadingFragment, CommonLoadingFragment.class.getName()).commitAllowingStateLoss();
        }
        HomeManager.getInstance().getUserProfile(RegionManager.getInstance(activity.getApplicationContext()).resolveRegionId(ProfileStore.getRegionId()), new IResponseHandler<UserProfileModel>() {
            @Override
            public void onSuccess(int reqCode, int statusCode, byte[] rawData, UserProfileModel responseModel) {
                // Skips all UI work when the activity is gone or finishing, so a late response
                // neither touches a dead window nor calls back.
                if (activity != null && !activity.isFinishing()) {
                    if (loadingFragment != null && loadingFragment.isActive()) {
                        loadingFragment.dismissAllowingStateLoss();
                    }
                    // A null model after success is ignored silently: no callback and no message.
                    if (responseModel != null) {
                        // Stores the model together with the raw body, decoded with the platform
                        // default charset, before the user manager and the callback are notified.
                        ProfileStore.saveUserDetail(activity, responseModel, new String(rawData));
                        ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getUserManager().onProfileUpdated(activity);
                        if (callback != null) {
                            callback.onCallback(responseModel);
                        }
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, int reqCode, Exception ex, UserProfileModel extraData) {
                if (activity != null && !activity.isFinishing()) {
                    if (loadingFragment != null && loadingFragment.isActive()) {
                        loadingFragment.dismissAllowingStateLoss();
                    }
                    // A statusCode of -1 is treated as no network; any other code is formatted
                    // into the generic API error message.
                    if (statusCode == -1) {
                        SnackbarBuilder.showMessage(activity.getWindow().getDecorView(), activity.getString(com.daltelor.R.string.empty_network_unavailable_title), com.norvitix.android.R.drawable.no_network_toast_icon);
                    } else {
                        SnackbarBuilder.showMessage(activity.getWindow().getDecorView(), activity.getString(com.daltelor.R.string.empty_api_error_message, statusCode), com.norvitix.android.R.drawable.common_toast_error);
                    }
                }

            }
        }, activity);
    }


    /**
     * Fetches the profile for the regionId field and decides whether the user must change a weak
     * password. requestCode, the three dialog flags, preFragment and action pass through to
     * showResetPasswordDialogOrNavigate. If dialogLoadingListener is given, it gets true just
     * before a prompt after a successful fetch.
     */
    public void fetchUserProfile(Fragment preFragment, int requestCode,
                                 boolean isCancelabalDialog,
                                 boolean createDialog,
                                 boolean cancelableTouchOutside,
                                 ImageLoadingTimeControllerListener<Boolean> dialogLoadingListener,
                                 AccountAction action) {
        if (showLoading) {
            loadingFragment = new CommonLoadingFragment();
            activity.getSupportFragmentManager().beginTransaction().add(loadingFragment, CommonLoadingFragment.class.getName()).commitAllowingStateLoss();
        }
        HomeManager.getInstance().getUserProfile(regionId,
                new IResponseHandler<UserProfileModel>() {
                    @Override
                    public void onSuccess(int reqCode, int statusCode, byte[] rawData, UserProfileModel responseModel) {
                        if (activity != null && !activity.isFinishing()) {
                            if (loadingFragment != null && loadingFragment.isActive()) {
                                loadingFragment.dismissAllowingStateLoss();
                            }
                            if (responseModel != null) {
                                ProfileStore.saveUserDetail(activity, responseModel, new String(rawData));
                                ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getUserManager().onProfileUpdated(activity);
                                // On the weak-password path the listener hears true first, then
                                // the dialog or navigation starts, and callback is not called.
                                if (ProfileStore.isWeakPassword()) {
                                    if (dialogLoadingListener != null) {
                                        dialogLoadingListener.onCallback(true);
                                    }
                                    showResetPasswordDialogOrNavigate(activity, isCancelabalDialog, createDialog, requestCode, preFragment, cancelableTouchOutside, action);
                                } else {
                                    if (callback != null) {
                                        callback.onCallback(null);
                                    }
                                }
                            } else {
                                // A success without a model is reported like a strong password:
                                // callback gets null.
                                if (callback != null) {
                                    callback.onCallback(null);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int reqCode, int statusCode, Exception ex, UserProfileModel extraData) {
                        if (activity != null && !activity.isFinishing()) {
                            if (loadingFragment != null && loadingFragment.isActive()) {
                                loadingFragment.dismissAllowingStateLoss();
                            }
                            // Even when the fetch fails, the weak-password flag already stored in
                            // ProfileStore decides whether to prompt.
                            if (ProfileStore.isWeakPassword()) {
                                showResetPasswordDialogOrNavigate(activity, isCancelabalDialog, createDialog, requestCode, preFragment, cancelableTouchOutside, action);
                            } else {
                                if (callback != null) {
                                    callback.onCallback(null);
                                }
                            }
                        }
                    }
                }, activity);
    }


    /**
     * Same flow without a dialog loading listener.
     */
    public void fetchUserProfile(Fragment preFragment, int requestCode, boolean isCancelabalDialog, boolean createDialog, boolean cancelableTouchOutside, AccountAction action) {
        fetchUserProfile(preFragment, requestCode, isCancelabalDialog, createDialog, cancelableTouchOutside, null, action);
    }

    /**
     * With isCancelabalDialog, builds a dialog through newInstance(true, ...) whose cancelability
     * follows cancelableTouchOutside. Otherwise, with createDialog, it uses newInstance(false,
     * ...) and keeps the default cancelability. Failing both, it navigates directly. In either
     * dialog the click handler performs the navigation.
     */
    public static void showResetPasswordDialogOrNavigate(AppCompatActivity activity, boolean isCancelabalDialog, boolean createDialog, int regionId, Fragment preFragment, boolean cancelableTouchOutside, AccountAction action) {
        if (isCancelabalDialog) {
            // Skips adding a dialog when one with this class-name tag is already present in the
            // fragment manager.
            if (activity.getSupportFragmentManager().findFragmentByTag(ResetPasswordDialogFragment.class.getName()) == null) {
                ResetPasswordDialogFragment fragment = ResetPasswordDialogFragment.Companion.newInstance(true, view -> {
                    navigateToResetPassword(activity, regionId, preFragment, action);
                });
                fragment.setCancelable(cancelableTouchOutside);
                activity.getSupportFragmentManager().beginTransaction().add(fragment, ResetPasswordDialogFragment.class.getName()).commitAllowingStateLoss();
            }
        } else if (createDialog) {
            if (activity.getSupportFragmentManager().findFragmentByTag(ResetPasswordDialogFragment.class.getName()) == null) {
                ResetPasswordDialogFragment fragment = ResetPasswordDialogFragment.Companion.newInstance(false, view -> {
                    navigateToResetPassword(activity, regionId, preFragment, action);
                });
                activity.getSupportFragmentManager().beginTransaction().add(fragment, ResetPasswordDialogFragment.class.getName()).commitAllowingStateLoss();
            }
        } else {
            navigateToResetPassword(activity, regionId, preFragment, action);
        }
    }

    /**
     * Removes the dialog found by its class-name tag; does nothing when none is attached.
     */
    public static void dismissResetPasswordDialog(AppCompatActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.findFragmentByTag(ResetPasswordDialogFragment.class.getName()) != null) {
            fm.beginTransaction().remove(fm.findFragmentByTag(ResetPasswordDialogFragment.class.getName())).commitAllowingStateLoss();
        }
    }

    /**
     * A ChangePassword action goes to EditPasswordActivity. Otherwise, a stored phone whose
     * confirm status is active goes to account verification with that number. Anything else goes
     * to SMS sending, using the area code from the region's PhoneAreaModel.
     */
    private static void navigateToResetPassword(AppCompatActivity activity, int regionId, Fragment preFragment, AccountAction action) {
        String phoneNumber = ProfileStore.getPhone();
        if (action instanceof AccountAction.ChangePassword) {
            startResetPasswordActivity(activity, EditPasswordActivity.class, preFragment, null, ProfileStore.getPhoneAreaCodeId(), ProfileStore.getPhoneAreaCode(), action);
        } else if (!TextUtils.isEmpty(phoneNumber) && ProfileStore.getPhoneConfirmStatus() == PhoneConfirmStatusEnum.active.value()) {
            startResetPasswordActivity(activity, ResetPWDVerifyAccountActivity.class, preFragment, phoneNumber, ProfileStore.getPhoneAreaCodeId(), ProfileStore.getPhoneAreaCode(), action);
        } else {
            PhoneAreaModel phoneAreaModel = RegionManager.getInstance(activity.getApplicationContext()).getPhoneAreaModel(regionId);
            startResetPasswordActivity(activity, ResetPasswordSendSMSActivity.class, preFragment, null, phoneAreaModel.phoneAreaCodeId, phoneAreaModel.phoneAreaCode, action);
        }
    }

    /**
     * Starts EditPasswordActivity flagged as a reset; through preFragment the result returns under
     * REQUEST_CODE_RESET_PASSWORD, otherwise no result is delivered.
     */
    public static void startEditPasswordActivity(AppCompatActivity activity, Fragment preFragment) {
        Intent intent = new Intent(activity, EditPasswordActivity.class);
        intent.putExtra("is_reset_password", true);
        if (preFragment != null) {
            preFragment.startActivityForResult(intent, REQUEST_CODE_RESET_PASSWORD);
        } else {
            activity.startActivity(intent);
        }
    }

    private static void startResetPasswordActivity(AppCompatActivity activity, Class<?> intentClass, Fragment preFragment, String phoneNum, int phoneAreaCodeId, int phoneCode, AccountAction action) {
        Intent intent = new Intent(activity, intentClass);
        // phoneNum is added only when non-empty, so the target sees no extra rather than a blank
        // number.
        if (!TextUtils.isEmpty(phoneNum)) {
            intent.putExtra("phoneNum", phoneNum);
        }
        intent.putExtra("phoneAreaCodeId", phoneAreaCodeId);
        intent.putExtra("phoneCode", phoneCode);
        intent.putExtra(RESET_PASSWORD_KEY, true);
        intent.putExtra("button_text", activity.getString(com.daltelor.R.string.next_step));
        intent.putExtra("is_reset_password", true);
        intent.putExtra("subTitle", activity.getString(com.daltelor.R.string.changepassword_verifyaccount_enterphone_desc));
        // action is stored as the config extra, so AccountAction has to be a type an Intent can
        // carry.
        intent.putExtra("config", action);
        // has_password is sent only for ChangePassword.
        if (action instanceof AccountAction.ChangePassword) {
            intent.putExtra("has_password", ProfileStore.isHasPassword());
        }

        if (preFragment != null) {
            preFragment.startActivityForResult(intent, REQUEST_CODE_RESET_PASSWORD);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Replaces the callback, also for a request already in flight.
     */
    public void setCallback(ResetPasswordCallback callback) {
        this.callback = callback;
    }

}
