package com.norvitix.android.ui.activity.home;
import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.facebook.AccessToken;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.AccountManager;
import com.norvitix.android.network.manager.HomeManager;
import com.norvitix.android.network.models.AccountType;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.DecodeDineQrCodeResultModel;
import com.norvitix.android.network.models.OAuthModel;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.CommonDialogFragment;
import com.norvitix.android.ui.activity.emenu.activity.CheckoutPaymentMethodsActivity;
import com.norvitix.android.ui.activity.home.viewmodel.HomeViewModel;
import com.norvitix.android.ui.activity.member.ConnectFacebookActivity;
import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment;
import com.norvitix.android.ui.activity.profile.overview.ProfileFragment;
import com.norvitix.android.ui.activity.takeaway.orderDetail.EmenuOrderDetailActivity;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.belritec.util.Log;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.AndroidEmbeddedExternalSurfaceState;
import unnamed.AnalyticsTracker;
import unnamed.AtomParsersTkhdData;
import unnamed.AuthNavigator;
import unnamed.DineInSession;
import unnamed.FullServiceSettleAccountsDialog;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.PermissionDialogHelper;
import unnamed.RNViewConfigurationHelper;
import unnamed.Validator;

/**
 * Home activity of NorviTix
 */
public class HomeActivity extends NorviTixSuperActivity
        implements ActivityCompat.OnRequestPermissionsResultCallback, FullServiceSettleAccountsDialog {

    // Control-flow counters updated throughout the class.
    static int stateCounter;
    /**
     * Both counters only ever receive (x + k) % 128, where x is already in 0..127 and k is below
     * 128. Starting from 0 they stay in 0..127; the largest sum is 127 + 117 = 244, which becomes
     * 116.
     */
    static int rotatingIndexB;

    private static int[] cachedIndices;

    /**
     * The value is matched literally by whoever reads the extra, spelling included.
     */
    public static final String CUSTOM_ERROR_EXTRA = "EXTRA_CUSTOME_ERROR";

    /**
     * Check-then-add on this set happens inside the synchronized block below. Once 1110 is in the
     * set, openCheckoutPaymentMethods will not start checkout again until that code is removed.
     */
    private final Set<Integer> pendingRequestCodes = Collections.synchronizedSet(new HashSet<Integer>());

    public static final int REQUEST_CODE_101 = 101;
    public static final int REQUEST_CODE_104 = 104;
    public static final int REQUEST_CODE_105 = 105;
    public static final int REQUEST_CODE_108 = 108;
    protected static final int REQUEST_CODE_LOGIN = 43546;

    public static final String NEWS_FEED_TAG = "_NEWS_FEED";
    public static final String COACH_EXPLORE_TAG = "COACH_EXPLORE";

    private HomeViewModel homeViewModel;

    private boolean isInit = false;
    private boolean coachMarkShown = false;

    private HomePagerFragment homePagerFragment;
    private boolean bottomBarHidden = false;
    private ImageLoadingTimeControllerListener<ArrayList<AndroidEmbeddedExternalSurfaceState>> recordingListener;
    private boolean positionAbsolute;
    private boolean errorFocusLabelTextColor;

    /**
     * Restarts the activity after a successful country list update so region data is reloaded.
     */
    class CountriesUpdateReceiver extends BroadcastReceiver {
        private CountriesUpdateReceiver() {
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // The extra key is read exactly as spelled, so the sender must use the same key.
            // Without the extra, the default false means no restart.
            if (intent.getBooleanExtra("UpdateContriesSuccessful", false)) {
                // Skips the restart when the activity is already closing.
                if (isFinishing() == false) {
                    restartActivity();
                }
            } else {
                Log.i("UPDATE_COUNTRIES_EXTRA_SUCCESSFUL false");
            }
        }
    }

    /************************************************* Facebook *************************************************/
    @Override
    public void onFacebookConnected(final boolean hasToken, final String tokenSnl, final String facebookId) {
        // Logs in only when the caller reports no token. The token then comes from the Facebook
        // SDK's current session.
        if(!hasToken) {
            final AccessToken token = AccessToken.getCurrentAccessToken();
            if(token != null) {
                int flowStep = stateCounter + 87;
                rotatingIndexB = flowStep % 128;
                if (flowStep % 2 == 0) {
                    token.getToken();
                    throw null;
                }
                if (token.getToken() != null) {
                    showLoadingView(View.VISIBLE);
                    // Empty strings fill the unused credential fields. The region ID is sent as a
                    // decimal string, e.g. 0 becomes "0".
                    AccountManager.getInstance().performUserLogin(
                            this,
                            token.getToken(),
                            null,
                            "",
                            "",
                            "",
                            AccountType.Facebook,
                            "" + mRegionID,
                            "",
                            "",
                            new IResponseHandler<OAuthModel>() {
                                @Override
                                public void onSuccess(int statusCode, int tag, byte[] responseBody, OAuthModel response) {
                                    handleFacebookLoginSuccess(statusCode, tag, responseBody, response);
                                }

                                @Override
                                public void onFailure(int statusCode, int tag, Exception exception, OAuthModel response) {
                                    handleFacebookLoginFailure(statusCode, tag, exception, response);
                                }

                                private void handleFacebookLoginSuccess(int statusCode, int tag, byte[] responseBody, OAuthModel response) {
                                    BookmarkWidgetHelper.loadPoiCategories(mRegionID);
                                    AnalyticsTracker.getInstance().trackEvent(
                                            HomeActivity.this,
                                            GAActionGroupEnum.Others.getGaTagName(),
                                            GAActionNameEnum.APPLOGIN.getGaTagName(),
                                            "CityID:" + mRegionID + ", Sr:FB"
                                    );
                                    Validator.getInstance(HomeActivity.this).validate();
                                    // A null OAuth response passes a null ID instead of failing
                                    // here.
                                    final String ssoUserId = response != null ? response.ssouserid : null;
                                    loadUserProfile(ssoUserId);
                                }

                                private void handleFacebookLoginFailure(int statusCode, int tag, Exception exception, OAuthModel response) {
                                    showLoadingView(View.GONE);
                                    // On any login failure the user is marked as guest and
                                    // persisted before the message is shown.
                                    AuthStore.setIsGuest(true);
                                    AuthStore.save(getApplicationContext());
                                    switch (statusCode) {
                                        case 498: // Login using email
                                            // For 498 the email from the response body is inserted
                                            // into the message.
                                            Toast.makeText(HomeActivity.this, getString(R.string.http_status_code_498, response.email), Toast.LENGTH_LONG).show();
                                            break;
                                        case 484: // Merge account
                                            Intent intent = new Intent(HomeActivity.this, ConnectFacebookActivity.class);
                                            intent.putExtra("OAuthModel", response);
                                            // 484 opens account merging with REQUEST_CODE_LOGIN
                                            // (43546). The Google path uses 43545 through
                                            // AuthNavigator.
                                            HomeActivity.this.startActivityForResult(intent, REQUEST_CODE_LOGIN);
                                            break;
                                        default:
                                            Toast.makeText(HomeActivity.this, "Login with Facebook Fail:" + statusCode, Toast.LENGTH_LONG).show();
                                            break;
                                    }
                                }
                            });
                    rotatingIndexB = (stateCounter + 51) % 128;
                } else {
                    rotatingIndexB = (stateCounter + 11) % 128;
                    Toast.makeText(this, "Login Facebook token null", Toast.LENGTH_LONG).show();
                }
            }else{
                Toast.makeText(this, "Login Facebook token null", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void loadUserProfile(String ssoUserId){
        HomeManager.getInstance().getUserProfile(mCountryId, new IResponseHandler<UserProfileModel>() {
            @Override
            public void onSuccess(int statusCode, int tag, byte[] responseBody, UserProfileModel response) {
                // The profile callback can arrive after the activity starts finishing. Nothing is
                // stored or shown then.
                if (isFinishing()) return;
                // Both the parsed model and the raw body are saved. The body is decoded with the
                // platform default charset.
                ProfileStore.saveUserDetail(HomeActivity.this, response, new String(responseBody));
                ((NorviTixApplication) NorviTixApplication.resolve(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getUserSessionManager().onUserProfileUpdated(HomeActivity.this);
                showLoadingView(View.GONE);
                // The profile screen is refreshed only if it already exists. A null fragment is
                // skipped.
                ProfileFragment fragment = ((HomePagerFragment) HomeActivity.dispatch(new Object[]{HomeActivity.this}, -558195591, 558195591, (int) System.currentTimeMillis())).getProfileFragment();
                if (fragment != null) {
                    fragment.refreshProfile();
                }
            }

            @Override
            public void onFailure(int statusCode, int tag, Exception exception, UserProfileModel response) {
                if (isFinishing()) return;
                Toast.makeText(HomeActivity.this, "Get User Profile failure. HttpStatus: " + statusCode, Toast.LENGTH_LONG).show();
                showLoadingView(View.GONE);
                // Auth and profile are cleared first, then a fresh guest profile is created.
                // Reversing the order would wipe the new guest profile.
                AuthStore.clear(HomeActivity.this);
                ProfileStore.clear(HomeActivity.this);
                ProfileStore.createGuestProfile(HomeActivity.this);
            }
        }, null);
        int flowStep = rotatingIndexB + 25;
        stateCounter = flowStep % 128;
        if (flowStep % 2 != 0) {
            throw null;
        }
    }

    /************************************* SNS Login ********************************************/

    @Override
    public void onSNSConnected(String snsToken, final String emailFromGoogle) {
        showLoadingView(View.VISIBLE);

        Log.d("googleLogin", "onSNSConnected");
        AccountType accountType;
        // The is_hms resource picks Huawei accounts on builds that set it; every other build uses
        // Google.
        if (getResources().getBoolean(R.bool.is_hms)) {
            int flowStep = stateCounter + 31;
            rotatingIndexB = flowStep % 128;
            accountType = AccountType.Huawei;
            if (flowStep % 2 == 0) {
                throw new ArithmeticException("/ by zero");
            }
            rotatingIndexB = (stateCounter + 11) % 128;
        } else {
            accountType = AccountType.Google;
        }
        AccountManager.getInstance().performUserLogin(
                this,
                snsToken,
                null,
                "",
                "",
                "",
                accountType,
                "" + mRegionID,
                "",
                "",
                new IResponseHandler<OAuthModel>() {
                    @Override
                    public void onSuccess(int statusCode, int tag, byte[] responseBody, OAuthModel response) {
                        handleGoogleLoginSuccess(statusCode, tag, responseBody, response);
                    }

                    @Override
                    public void onFailure(int statusCode, int tag, Exception exception, OAuthModel response) {
                        handleGoogleLoginFailure(statusCode, tag, exception, response);
                    }

                    private void handleGoogleLoginSuccess(int statusCode, int tag, byte[] responseBody, OAuthModel response) {
                        AnalyticsTracker.getInstance().trackEvent(
                                HomeActivity.this,
                                GAActionGroupEnum.Others.getGaTagName(),
                                GAActionNameEnum.APPLOGIN.getGaTagName(),
                                "CityID:" + mRegionID + ", Sr:GooglePlus"
                        );
                        Validator.getInstance(HomeActivity.this).validate();
                        final String ssoUserId = response != null ? response.ssouserid : null;
                        loadUserProfile(ssoUserId);
                    }

                    private void handleGoogleLoginFailure(int statusCode, int tag, Exception exception, OAuthModel response) {
                        // Unlike the Facebook path, a finishing activity skips the guest reset and
                        // the message entirely.
                        if (isFinishing()) {
                            return;
                        }
                        showLoadingView(View.GONE);
                        AuthStore.setIsGuest(true);
                        AuthStore.save(getApplicationContext());
                        switch (statusCode) {
                            case 498: // Login using email
                                // For 498 the email from the response body is inserted into the
                                // message.
                                Toast.makeText(HomeActivity.this, getString(R.string.http_status_code_498, response.email), Toast.LENGTH_LONG).show();
                                break;
                            case 484: // Merge account
                                AuthNavigator.getInstance().startAuth(HomeActivity.this, 43545, response);
                                break;
                            default:
                                // The status code is formatted into the generic error string.
                                Toast.makeText(HomeActivity.this, getString(R.string.empty_api_error_message, statusCode), Toast.LENGTH_LONG).show();
                                break;
                        }
                    }
                });
    }

    /**
     * Expects os[0] to be a HomeActivity and os[1] a String, otherwise the casts throw. It always
     * returns null.
     */
    private static Object loadUserProfileFromArgs(Object[] os){
        final HomeActivity homeActivity = (HomeActivity) os[0];
        final String ssoUserId = (String) os[1];
        // Profile failure leaves the user as a guest in the same way as loadUserProfile.
        HomeManager.getInstance().getUserProfile(homeActivity.mCountryId, new IResponseHandler<UserProfileModel>() {
            @Override
            public void onSuccess(int statusCode, int tag, byte[] responseBody, UserProfileModel userProfileModel) {
                if (homeActivity.isFinishing()) return;
                ProfileStore.saveUserDetail(homeActivity, userProfileModel, new String(responseBody));
                ((NorviTixApplication) NorviTixApplication.resolve(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getUserSessionManager().onUserProfileUpdated(homeActivity);
                homeActivity.showLoadingView(View.GONE);

                ProfileFragment fragment = ((HomePagerFragment) dispatch(new Object[]{homeActivity}, -558195591, 558195591, (int) System.currentTimeMillis())).getProfileFragment();
                if (fragment != null) {
                    fragment.refreshProfile();
                }
            }

            @Override
            public void onFailure(int statusCode, int tag, Exception exception, UserProfileModel model) {
                if (homeActivity.isFinishing()) {
                    return;
                }
                Toast.makeText(homeActivity, "Get User Profile failure. HttpStatus: " + statusCode, Toast.LENGTH_LONG).show();
                homeActivity.showLoadingView(View.GONE);
                AuthStore.clear(homeActivity);
                ProfileStore.clear(homeActivity);
                ProfileStore.createGuestProfile(homeActivity);
            }
        }, null);
        int flowStep = rotatingIndexB + 71;
        stateCounter = flowStep % 128;
        if (flowStep % 2 != 0) {
            throw null;
        }
        return null;
    }
    /************************************************** Permissions *****************************************************/

    public void requestCameraPermission() {
        int requestCode;
        String[] permissions;
        int flowStep = stateCounter + 61;
        rotatingIndexB = flowStep % 128;
        if (flowStep % 2 == 0) {
            permissions = new String[1];
            permissions[1] = "android.permission.CAMERA";
            requestCode = 1049;
        } else {
            permissions = new String[]{"android.permission.CAMERA"};
            requestCode = 6544;
        }
        ActivityCompat.requestPermissions(this, permissions, requestCode);

        rotatingIndexB = (stateCounter + 35) % 128;
    }

    /**
     * Handles the result of the camera permission request; when it is not granted,
     * a permission dialog is shown. Other request codes go to the superclass.
     *
     * @param requestCode  permission request code
     * @param permissions  requested permissions
     * @param grantResults grant results
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        // 6544 is the code requestCameraPermission sends with its one-entry CAMERA array. Any
        // other code, including 1049, goes to the superclass.
        if (requestCode == 6544) {
            int flowStep = rotatingIndexB + 45;
            stateCounter = flowStep % 128;
            if (flowStep % 2 != 0 ? grantResults.length == 0 : grantResults.length == 1) {
                rotatingIndexB = (stateCounter + 41) % 128;
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Camera granted.
                    return;
                }
            }
            // Reached whenever the early return is not taken. That includes a grant array whose
            // length does not match the tested size, not only an explicit denial.
            PermissionDialogHelper.showPermissionDeniedDialog(this, false, -1);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            stateCounter = (rotatingIndexB + 49) % 128;
        }
    }

    /**
     * Called repeatedly; the two guards below decide whether it acts.
     */
    private void requestStartupPermissions() {
        boolean requiredPermissionsGranted = true;

        // Startup permissions wait until the coach mark has been shown. Calls before that return
        // without setting isInit, so a later call can still run.
        if (!coachMarkShown) {
            return;
        }

        // NOT TO INITIALIZE TWICE
        if (isInit) {
            return;
        }
        // Set before any check, so this runs at most once per activity instance. That holds even
        // when nothing needs to be launched.
        isInit = true;

        // POST_NOTIFICATIONS exists only from API 33. Below that the flag stays true and no
        // request is made.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            if(ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED){
                requiredPermissionsGranted = false;
            }
        }

        // The two location permissions are asked for only as part of this batch. Missing location
        // alone does not trigger a request.
        if(!requiredPermissionsGranted){
            String[] requiredPermissions = {
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.POST_NOTIFICATIONS
            };
            // Requests location and notifications together through the launcher's one result
            // callback.
            permissionLauncher.launch(requiredPermissions);
            stateCounter = (rotatingIndexB + 105) % 128;
        }
        int flowStep = stateCounter + 117;
        rotatingIndexB = flowStep % 128;
        if (flowStep % 2 == 0) {
            throw null;
        }
    }

    /**************************************************** Qrcode Reply ***********************************************************/

    private void openCheckoutPaymentMethods(DecodeDineQrCodeResultModel payment_qr_code_result, HashMap<String, String> searchParams, String packageId, boolean isDeeplinkEntry) {

        // Locks the activity so two callers cannot both pass the contains(1110) test before either
        // adds it. Without the lock, checkout could be opened twice.
        synchronized (HomeActivity.this) {

            if (!pendingRequestCodes.contains(1110)){
                pendingRequestCodes.add(1110);
                try {
                    // The mode comes from payment_qr_code_result.poi.dineInInfo. The catch means a
                    // missing link in that chain, or any tracker error, only logs. The checkout
                    // screen still opens.
                    AnalyticsTracker.getInstance().trackEvent(this, GAActionGroupEnum.SelfOrder.getGaTagName(), GAActionNameEnum.SELFORDERQRSUCCESS.getGaTagName(), "CityId:" + mRegionID + "; POIID:" + DineInSession.getInstance().getPoiId() + "; Sr:QRScan; Mode:" + payment_qr_code_result.poi.dineInInfo.getModeForGA());

                } catch (Exception e) {
                    Log.d("GA exception: " + e.getMessage());
                }
                Intent checkoutMethodActivityIntent = new Intent(this, CheckoutPaymentMethodsActivity.class);

                checkoutMethodActivityIntent.putExtra("ReferrerPackageId", packageId);
                checkoutMethodActivityIntent.putExtra("checkout_type", "dinein");
                checkoutMethodActivityIntent.putExtra("code", DineInSession.getInstance().getQrCode());
                checkoutMethodActivityIntent.putExtra("checkout_type", "dinein");
                checkoutMethodActivityIntent.putExtra("source", "HomeActivity");
                checkoutMethodActivityIntent.putExtra("payment_qr_code_result", payment_qr_code_result);
                // A null map is left out rather than stored as a null extra.
                if (searchParams != null) {
                    checkoutMethodActivityIntent.putExtra("searchParams", searchParams);
                }
                checkoutMethodActivityIntent.putExtra("isDeeplinkEntry", isDeeplinkEntry);
                // Request code 1110 matches the entry added to pendingRequestCodes above.
                startActivityForResult(checkoutMethodActivityIntent, 1110);
            }else {
                Log.w("Another request is under going: 1110");
            }
        }
    }

    /**************************************************** Payment ***********************************************************/

    private static Object openDineInOrderDetail(Object[] o){

        final HomeActivity homeActivity = (HomeActivity) o[0];
        final String id = (String) o[1];
        final boolean isNewUser = (boolean) o[2];
        final boolean isBizRegister = (boolean) o[3];

        // The dine-in session is reset before the order detail opens, so the next QR scan starts
        // empty.
        DineInSession.getInstance().reset();
        Intent orderDetailIntent = new Intent(homeActivity, EmenuOrderDetailActivity.class);
        Bundle b = new Bundle();
        // Forwards the referrer package from the intent that launched this activity. If it is
        // absent, null is stored.
        b.putString("ReferrerPackageId", homeActivity.getIntent().getStringExtra("ReferrerPackageId"));
        // Sent as an ordinal, so the receiver must read it with the same enum order. Reordering
        // OrderTypeEnum changes the meaning.
        b.putInt("orderType", MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal());
        b.putString("orderSearchId", id);

        b.putBoolean("isNewUser", isNewUser);
        b.putBoolean("isBizRegister", isBizRegister);
        b.putString("submitSource", "from_checkout_form");

        b.putString("source", "success");
        orderDetailIntent.putExtras(b);
        homeActivity.startActivity(orderDetailIntent);
        stateCounter = (rotatingIndexB + 89) % 128;
        return null;
    }

    /**
     * Shows the privacy policy update dialog unless a common dialog is already shown.
     */
    private void showPrivacyPolicyUpdateDialog() {
        stateCounter = (rotatingIndexB + 5) % 128;
        // The lookup uses the class name tag, so a common dialog already on screen prevents
        // stacking a second one.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(CommonDialogFragment.class.getName());
        if (fragment == null) {
            showCommonConfirmDialog(
                    null,
                    getString(R.string.private_policy_update_dialog_msg),
                    getString(R.string.learn_more_button),
                    getString(R.string.hide),
                    view -> {
                        int flowStep = rotatingIndexB + 15;
                        stateCounter = flowStep % 128;
                        openPrivacyPolicy();
                        if (flowStep % 2 != 0) {
                            throw null;
                        }
                    },
                    null, true,
                    v -> {
                        int flowStep = stateCounter + 117;
                        rotatingIndexB = flowStep % 128;
                        onPrivacyDeclined();
                        if (flowStep % 2 == 0) {
                            throw null;
                        }
                        stateCounter = (rotatingIndexB + 21) % 128;
                    });
            stateCounter = (rotatingIndexB + 81) % 128;
        }
    }

    /**
     * Handles the "hide" choice of the privacy policy update dialog.
     */
    private void onPrivacyDeclined() {
        int flowStep = rotatingIndexB + 11;
        stateCounter = flowStep % 128;
        // Records the dismissal through the view model, which is given this activity.
        homeViewModel.hidePrivacyPolicyUpdate(this);
        if (flowStep % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    /**
     * Opens the privacy policy page.
     */
    private void openPrivacyPolicy() {
        stateCounter = (rotatingIndexB + 33) % 128;
        CountryModel countryModel = RegionManager.getInstance(this)
                .getCountry(mRegionID);
        String url = getString(R.string.privacyPolicyUrl);
        // Override default policy URL if current region has specific policy URL
        if (countryModel != null && countryModel.privacyPolicyUrl != null && !RNViewConfigurationHelper.isEmpty(countryModel.privacyPolicyUrl.get(getString(R.string.name_lang_dict_key)))) {
            url = countryModel.privacyPolicyUrl.get(getString(R.string.name_lang_dict_key));
        }
        // Opens the chosen URL through the shared web page helper.
        AtomParsersTkhdData.openWebPage(this, url, null, false);
        int flowStep = rotatingIndexB + 17;
        stateCounter = flowStep % 128;
        if (flowStep % 2 != 0) {
            throw null;
        }
    }

    public HomePagerFragment getHomePagerFragment() {
        int flowStep = rotatingIndexB + 17;
        stateCounter = flowStep % 128;
        if (flowStep % 2 != 0) {
            throw null;
        }
        return homePagerFragment;
    }

    public boolean isPositionAbsolute() {
        rotatingIndexB = (stateCounter + 5) % 128;
        boolean value = positionAbsolute;
        int flowStep = rotatingIndexB + 111;
        stateCounter = flowStep % 128;
        if (flowStep % 2 != 0) {
            throw null;
        }
        return value;
    }

    public void setPositionAbsolute(boolean b) {
        stateCounter = (rotatingIndexB + 37) % 128;
        positionAbsolute = b;
        int flowStep = stateCounter + 9;
        rotatingIndexB = flowStep % 128;
        if (flowStep % 2 == 0) {
            throw null;
        }
    }

    public void setErrorFocusLabelTextColor(boolean errorFocusLabelTextColor) {
        int counter = stateCounter;
        rotatingIndexB = (counter + 59) % 128;
        this.errorFocusLabelTextColor = errorFocusLabelTextColor;
        rotatingIndexB = (counter + 41) % 128;
    }

}
