/*
 * Hosts the registration screen and runs the social sign-in paths behind it. Outside SDK mode, a
 * user who is no longer a guest closes the screen at once; otherwise the screen shows
 * ORRegisterFragment. A Facebook login or a Google/Huawei login each call
 * AccountManager.performUserLogin. A successful login moves on to loadUserProfile, which stores
 * the profile, clears the guest flag and finishes with RESULT_OK. A failed login saves the user as
 * a guest, then either opens a connect-account screen under REQUEST_LOGIN or shows a toast. The
 * AuthStore guest flag and resultIntent are the state shared between these paths and
 * onActivityResult.
 */
package com.norvitix.android.ui.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.AccountManager;
import com.norvitix.android.network.manager.HomeManager;
import com.norvitix.android.network.models.AccountType;
import com.norvitix.android.network.models.OAuthModel;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.sns.SNSConnectActivityBase;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import unnamed.AnalyticsTracker;
import unnamed.FacebookLoginHelper;
import unnamed.FullServiceSettleAccountsDialog;
import unnamed.SNSConnectManager;
import unnamed.Validator;

public class ORRegisterActivity extends SNSConnectActivityBase implements FullServiceSettleAccountsDialog {
    /**
     * REQUEST_LOGIN is 43545 and REQUEST_REGISTER is 43546. REQUEST_LOGIN tags the connect-account
     * screens started after a 484 login failure, and onActivityResult finishes this screen when
     * that request returns and no resultIntent was kept.
     */
    protected static final int REQUEST_LOGIN = 43544 + 1;
    public static final int REQUEST_REGISTER = REQUEST_LOGIN + 1;
    /**
     * Holds the launching intent only when its extras contain "mealObject". When set, it is the
     * data sent with RESULT_OK from onActivityResult and onLoginFinished; otherwise those results
     * carry null data.
     */
    private Intent resultIntent = null;

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to this screen (for example from a child login screen) as a non-guest user
        // outside SDK mode closes it as successful. In SDK mode the screen stays open whatever the
        // guest flag says.
        if (!isEnableSDKMode && !AuthStore.getIsGuest()) {
            setResult(RESULT_OK);
            ORRegisterActivity.this.finish();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // FLAG_SECURE marks the window content as secure, so the system blocks screenshots of it
        // and shows it only on secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.verification_page);

        // Same check as onResume, made before the fragment is attached. The rest of initView still
        // runs after finish() has been requested.
        if (!isEnableSDKMode && !AuthStore.getIsGuest()) {
            setResult(RESULT_OK);
            ORRegisterActivity.this.finish();
        }

        // Default result: any exit that does not later set RESULT_OK reports RESULT_CANCELED to
        // the caller.
        setResult(RESULT_CANCELED);

        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("mealObject")) {
                resultIntent = getIntent();
            }
        }

        ORRegisterFragment fragment = new ORRegisterFragment();
        // Every launch extra becomes part of the fragment's arguments, including mealObject and
        // flags the fragment reads such as isMustInputMoreInfo and request_from_open_job.
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The Facebook helper gets first look at every result; when it reports the result as its
        // own, the branches below are skipped.
        if ((FacebookLoginHelper.getInstance()).handleActivityResult(requestCode, resultCode, data)) {
            return;
        }

        // With a kept resultIntent, any returning request records RESULT_OK with it but leaves the
        // screen open. Without one, only REQUEST_LOGIN closes the screen, keeping whatever result
        // was last set.
        if (resultIntent != null) {
            this.setResult(RESULT_OK, resultIntent);
        } else if (requestCode == REQUEST_LOGIN) {
            finish();
        }
    }

    /** The shared completion of the sign-in paths: RESULT_OK (with the do-meal caller's intent) and close. */
    private void onLoginFinished() {
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void loginWithFacebook() {

        FacebookLoginHelper.getInstance().logInWithPermissions(this, this);
    }

    public void onGuestLogin() {
        // Marks the user as a guest and closes as successful, so the caller gets RESULT_OK even
        // though no account was signed in.
        AuthStore.setIsGuest(true);
        onLoginFinished();
    }

    @Override
    public void onFacebookLoginResult(boolean isHttps, String email, final String fbToke) {
        AccessToken token = null;
        // Only the non-HTTPS branch starts a login. It needs a current Facebook access token; with
        // none it shows a toast and returns before the loading view appears.
        if (!isHttps) {
            token = AccessToken.getCurrentAccessToken();
            if (token == null || token.getToken() == null) {
                Toast.makeText(this, "Login Facebook token null", Toast.LENGTH_LONG).show();
                return;
            }
            showLoadingView(View.VISIBLE);
            // The Facebook token string is the credential here, and the region id is sent as text,
            // e.g. region 5 becomes "5".
            AccountManager.getInstance().performUserLogin(this, token.getToken(), null, "", "", "", AccountType.Facebook, mRegionID + "", "", "",
                    new IResponseHandler<OAuthModel>() {

                        @Override
                        public void onSuccess(int statusCode, int errorCode, byte[] rawData, OAuthModel obj) {
                            onFacebookLoginSuccess(statusCode, errorCode, rawData, obj);
                        }

                        @Override
                        public void onFailure(int statusCode, int errorCode, Exception ex, OAuthModel obj) {
                            onFacebookLoginFailure(statusCode, errorCode, ex, obj);
                        }

                        private void onFacebookLoginSuccess(int statusCode, int subStatusCode, byte[] rawData, OAuthModel result) {
                            // Success does not finish the screen; the guest flag stays as it is
                            // until loadUserProfile succeeds and clears it.
                            BookmarkWidgetHelper.loadPoiCategories(mRegionID);

                            // Track the Google Analytics
                            AnalyticsTracker.getInstance().trackEvent(
                                    ORRegisterActivity.this,
                                    GAActionGroupEnum.Others.getGaTagName(),
                                    GAActionNameEnum.APPLOGIN.getGaTagName(),
                                    "CityID:" + mRegionID + ", Sr:FB"
                            );
                            Validator.getInstance(ORRegisterActivity.this).clearHistory();
                            // Passes on the response's ssouserid, or null when the response model
                            // is missing.
                            loadUserProfile(result != null ? result.ssouserid : null);
                        }

                        private void onFacebookLoginFailure(final int statusCode, int errorCode, Exception ex, OAuthModel result) {
                            showLoadingView(View.GONE);
                            // Every failure leaves the user saved as a guest before the status
                            // code is checked.
                            AuthStore.setIsGuest(true);
                            AuthStore.save(getApplicationContext());
                            switch (statusCode) {
                                // 484 opens ConnectFacebookActivity with the server's OAuthModel
                                // under REQUEST_LOGIN. 498 shows a message formatted with the
                                // model's email. Any other code shows the raw status, e.g. "Login
                                // with Facebook Fail:500".
                                case 484:
                                    Intent connectFbIntent = new Intent(ORRegisterActivity.this, ConnectFacebookActivity.class);
                                    connectFbIntent.putExtra("OAuthModel", result);
                                    startActivityForResult(connectFbIntent, REQUEST_LOGIN);
                                    break;
                                case 498:
                                    Toast.makeText(ORRegisterActivity.this, getString(R.string.http_status_code_498, result.email), Toast.LENGTH_LONG).show();
                                    break;
                                default:
                                    Toast.makeText(ORRegisterActivity.this, "Login with Facebook Fail:" + statusCode, Toast.LENGTH_LONG).show();
                                    break;
                            }

                        }
                    });

        }
    }

    /**
     * Fetches the profile for mCountryId. On success it stores the profile, notifies the
     * application's profile listener and closes with RESULT_OK. On failure the screen stays open
     * and the session is reset to a guest profile.
     */
    public void loadUserProfile(String ssuserID) {
        HomeManager.getInstance().getUserProfile(mCountryId, new IResponseHandler<UserProfileModel>() {

            @Override
            public void onSuccess(int statusCode, int errorCode, byte[] rawData, UserProfileModel obj) {
                onUserProfileSuccess(statusCode, errorCode, rawData, obj);
            }

            @Override
            public void onFailure(int statusCode, int errorCode, Exception ex, UserProfileModel obj) {
                onUserProfileFailure(statusCode, errorCode, ex, obj);
            }

            private void onUserProfileSuccess(int statusCode, int subStatusCode, byte[] rawData, UserProfileModel result) {
                // The guest flag is cleared even if the activity is already finishing; the
                // remaining steps run only while it is still alive.
                AuthStore.setIsGuest(false);
                if (!isFinishing()) {

                    // The profile is stored together with its raw response body, decoded as a
                    // string in the platform default charset.
                    ProfileStore.saveUserDetail(ORRegisterActivity.this, result, new String(rawData));
                    ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                            (int) System.currentTimeMillis())).getProfileListener()
                            .onProfileChanged(ORRegisterActivity.this);

                    showLoadingView(View.GONE);
                    // Unlike onLoginFinished, this RESULT_OK carries no data intent, even when
                    // resultIntent is set.
                    setResult(RESULT_OK);
                    ORRegisterActivity.this.finish();
                }
            }

            private void onUserProfileFailure(int statusCode, int subStatusCode, Exception ex, UserProfileModel result) {
                // Failure wipes the stored auth and profile and recreates a guest profile; the
                // toast shows the HTTP status, e.g. "HttpStatus: 401".
                if (!isFinishing()) {
                    Toast.makeText(ORRegisterActivity.this, "Get User Profile failure. HttpStatus: " + statusCode, Toast.LENGTH_LONG).show();
                    setResult(RESULT_CANCELED);
                    showLoadingView(View.GONE);
                    AuthStore.clear(ORRegisterActivity.this);
                    ProfileStore.clear(ORRegisterActivity.this);
                    ProfileStore.createGuestProfile(ORRegisterActivity.this);
                }
            }

        }, null);
    }

    @Override
    public void onSnsConnected(String email, final String id) {
        showLoadingView(View.VISIBLE);
        // Logs in as Huawei when the is_hms resource is true and as Google otherwise. The account
        // email, not a token, is sent as the credential.
        AccountType accountType = getResources().getBoolean(R.bool.is_hms) ? AccountType.Huawei : AccountType.Google;
        AccountManager.getInstance().performUserLogin(this, email, null, "", "", "", accountType, mRegionID + "", "", "",
                new IResponseHandler<OAuthModel>() {

                    @Override
                    public void onSuccess(int statusCode, int errorCode, byte[] rawData, OAuthModel obj) {
                        onGoogleLoginSuccess(statusCode, errorCode, rawData, obj);
                    }

                    @Override
                    public void onFailure(int statusCode, int errorCode, Exception ex, OAuthModel obj) {
                        onGoogleLoginFailure(statusCode, errorCode, ex, obj);
                    }

                    private void onGoogleLoginSuccess(int statusCode, int subStatusCode, byte[] rawData, OAuthModel result) {
                        BookmarkWidgetHelper.loadPoiCategories(mRegionID);

                        // Unlike the Facebook path, this success path saves the non-guest flag
                        // before the profile is fetched.
                        AuthStore.setIsGuest(false);
                        AuthStore.save(getApplicationContext());

                        // Track the Google Analytics
                        AnalyticsTracker.getInstance().trackEvent(
                                ORRegisterActivity.this,
                                GAActionGroupEnum.Others.getGaTagName(),
                                GAActionNameEnum.APPLOGIN.getGaTagName(),
                                "CityID:" + mRegionID + ", Sr:GooglePlus"
                        );
                        Validator.getInstance(ORRegisterActivity.this).clearHistory();
                        loadUserProfile(result != null ? result.ssouserid : null);
                    }

                    private void onGoogleLoginFailure(int statusCode, int errorCode, Exception ex, OAuthModel result) {
                        // Failures that arrive after the screen has started finishing are ignored.
                        if (!isFinishing()) {
                            showLoadingView(View.GONE);
                            AuthStore.setIsGuest(true);
                            AuthStore.save(getApplicationContext());
                            switch (statusCode) {
                                // 484 hands the server's model to SNSConnectManager under
                                // REQUEST_LOGIN. 498 shows the account email. Other codes show the
                                // status through the generic API error string.
                                case 484:
                                    SNSConnectManager.getInstance().startAuth(ORRegisterActivity.this, REQUEST_LOGIN, result);
                                    break;
                                case 498:
                                    Toast.makeText(ORRegisterActivity.this, getString(R.string.http_status_code_498, result.email), Toast.LENGTH_LONG).show();
                                    break;
                                default:
                                    Toast.makeText(ORRegisterActivity.this, getString(R.string.empty_api_error_message,statusCode), Toast.LENGTH_LONG).show();
                                    break;
                            }
                        }

                    }
                });
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(R.string.registration_exp_registration_header);
    }
}
