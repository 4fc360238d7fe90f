/*
 * Runs the settings screen and links a social account to the user from it. A Google or Huawei
 * connection arrives in onSnsConnected and a Facebook sign-in in onFacebookLoginResult. Both
 * branch on AuthStore.getIsGuest(): a guest is logged in through AccountManager.performUserLogin
 * and then fetchUserProfile loads and stores the profile, while a signed-in user has the social ID
 * mapped to the account through HomeManager and saved in ProfileStore. Each network branch shows
 * the loading view before its request, and each of its callbacks hides it again; success paths
 * restart the activity.
 */
package com.norvitix.android.ui.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.AccountManager;
import com.norvitix.android.network.manager.HomeManager;
import com.norvitix.android.network.models.AccountType;
import com.norvitix.android.network.models.OAuthModel;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.sns.SNSConnectActivityBase;
import com.norvitix.android.ui.activity.member.ConnectFacebookActivity;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.belritec.util.Log;

import unnamed.FullServiceSettleAccountsDialog;
import unnamed.AccountSessionHelper;
import unnamed.SNSConnectManager;
import unnamed.AnalyticsTracker;
import unnamed.FacebookLoginHelper;
import unnamed.Validator;

public class SettingsActivity extends SNSConnectActivityBase implements FullServiceSettleAccountsDialog {

    /**
     * Passed to SNSConnectManager.startAuth when a Google or Huawei login answers with status 484.
     */
    private static final int REQUEST_CODE = 43545;

    /**
     * Logs an analytics event tagged with region, language and app version, then places
     * SettingFragment, which gets the launching intent's extras as its arguments.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
        AnalyticsTracker.getInstance().trackEvent(this, GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.SETTINGSENTER.getGaTagName(), "CityID:" + mRegionID + "; Sr:Main; Lang:" + getString(R.string.accept_language) + "; Ver:" + ApiConstants.APP_VERSION);
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(getIntent().getExtras());
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and adding another would stack a duplicate in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded here whatever its request code. FacebookLoginHelper must pick
        // out the results that belong to it.
        FacebookLoginHelper.getCachedInstance().handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void loginWithFacebook() {
        FacebookLoginHelper.getCachedInstance().logInWithPermissions(this, this);
    }

    /**
     * Ends the session through AccountSessionHelper before leaving for the login page.
     */
    public void onLogoutClick() {
        AccountSessionHelper.getInstance().signOut(true);
        logoutAndShowLoginPage();
    }

    /**
     * Called after a Google or Huawei account connects, with that account's user ID.
     */
    @Override
    public void onSnsConnected(String userId, String accountName) {
        showLoadingView(View.VISIBLE);
        if (AuthStore.getIsGuest()) {// login

            AccountType accountType;
            // The resource flag chooses the account type: true gives AccountType.Huawei, false
            // gives AccountType.Google.
            if (getResources().getBoolean(R.bool.is_hms)) {
                accountType = AccountType.Huawei;
            } else {
                accountType = AccountType.Google;
            }
            // The connected account's user ID is sent as the credential, and the region is sent as
            // text, so region 12 becomes "12".
            AccountManager.getInstance().performUserLogin(this, userId, null, "", "", "", accountType, mRegionID + "", "", "", new IResponseHandler<OAuthModel>() {
                @Override
                public void onSuccess(int httpStatus, int errorCode, byte[] content, OAuthModel oAuthModel) {
                    handleGuestLoginSuccess(httpStatus, errorCode, content, oAuthModel);
                }

                @Override
                public void onFailure(int httpStatus, int errorCode, Exception exception, OAuthModel oAuthModel) {
                    handleGuestLoginFailure(httpStatus, errorCode, exception, oAuthModel);
                }

                // The guest flag is cleared and persisted before the profile request, and
                // Validator's history is cleared; the SSO user ID falls back to "" when no model
                // comes back.
                public void handleGuestLoginSuccess(int httpStatus, int errorCode, byte[] content, OAuthModel oAuthModel) {
                    BookmarkWidgetHelper.loadPoiCategories(mRegionID);
                    AuthStore.setIsGuest(false);
                    AuthStore.save(getApplicationContext());
                    Validator.getInstance(SettingsActivity.this).clearHistory();
                    String userId = "";
                    if (oAuthModel != null) {
                        userId = oAuthModel.ssouserid;
                    }
                    fetchUserProfile(userId);
                }

                // Puts the guest flag back and persists it. Status 498 shows a message built from
                // the returned email, 484 starts SNSConnectManager's auth flow with the returned
                // model, and any other status shows a generic error with the code.
                public void handleGuestLoginFailure(int httpStatus, int errorCode, Exception exception, OAuthModel oAuthModel) {
                    showLoadingView(View.GONE);
                    AuthStore.setIsGuest(true);
                    AuthStore.save(getApplicationContext());
                    switch (httpStatus) {
                        case 498:
                            Toast.makeText(SettingsActivity.this, getString(R.string.http_status_code_498, oAuthModel.email), Toast.LENGTH_LONG).show();
                            break;
                        case 484:
                            SNSConnectManager.getInstance().startAuth(SettingsActivity.this, REQUEST_CODE, oAuthModel);
                            break;
                        default:
                            Toast.makeText(SettingsActivity.this, getString(R.string.empty_api_error_message, httpStatus), Toast.LENGTH_LONG).show();
                            break;
                    }
                }
            });
        } else { // map
            // Mapping branch: the user is already signed in, so the connected account is linked
            // instead of logged in. A null session means there is nothing to link, so the spinner
            // is hidden and the method stops.
            final SNSConnectManager.AccountInfo accountSession = SNSConnectManager.getInstance().createAccountSession(this);
            if (accountSession == null) {
                Log.w("No account info");
                showLoadingView(View.GONE);
                return;
            }
            // Only Google accounts are linked here; any other type is logged and the spinner
            // hidden without a request.
            if (accountSession.getAccountType() == AccountType.Google) {
                final String accountId = accountSession.getUserId();
                // Sends the session's account ID together with the user ID handed to
                // onSnsConnected.
                HomeManager.getInstance().getGoogleMap(this, mRegionID, accountId, userId, new IResponseHandler<String>() {
                    @Override
                    public void onSuccess(int httpStatus, int errorCode, byte[] content, String message) {
                        handleGoogleMapSuccess(httpStatus, errorCode, content, message);
                    }

                    @Override
                    public void onFailure(int httpStatus, int errorCode, Exception exception, String message) {
                        handleGoogleMapFailure(httpStatus, errorCode, exception, message);
                    }

                    // Stores the account ID as the profile's Google ID and persists it before
                    // restarting the activity.
                    public void handleGoogleMapSuccess(int httpStatus, int errorCode, byte[] content, String message) {
                        showLoadingView(View.GONE);
                        ProfileStore.setGoogleId(accountId);
                        ProfileStore.save(SettingsActivity.this);
                        restartActivity();
                    }

                    public void handleGoogleMapFailure(int httpStatus, int errorCode, Exception exception, String message) {
                        showLoadingView(View.GONE);
                        // Status 486 has its own message; any other failure shows the raw status
                        // code.
                        switch (httpStatus) {
                            case 486:
                                Toast.makeText(SettingsActivity.this, getString(R.string.http_status_code_486_google), Toast.LENGTH_LONG).show();
                                break;
                            default:
                                Toast.makeText(SettingsActivity.this, "Map with Google Fail:" + httpStatus, Toast.LENGTH_LONG).show();
                                break;
                        }
                    }
                }, this.toString());


            } else {
                Log.e("Not yet support account map with type: " + accountSession.getAccountType());
                showLoadingView(View.GONE);
            }
        }
    }

    /**
     * A cancelled sign-in does nothing, and no spinner is shown. The token comes from the Facebook
     * SDK's current AccessToken; when it or its token string is missing, a message is shown and
     * the method returns before the spinner appears.
     */
    @Override
    public void onFacebookLoginResult(boolean isCancel, String email, String facebookId) {
        if (!isCancel) {
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            if (accessToken == null || accessToken.getToken() == null) {
                Toast.makeText(this, "Login Facebook token null", Toast.LENGTH_LONG).show();
                return;
            }
            showLoadingView(View.VISIBLE);
            if (AuthStore.getIsGuest()) { // login
                // A guest logs in with the Facebook token string as the credential and
                // AccountType.Facebook.
                AccountManager.getInstance().performUserLogin(this, accessToken.getToken(), null, "", "", "", AccountType.Facebook, mRegionID + "", "", "", new IResponseHandler<OAuthModel>() {
                    @Override
                    public void onSuccess(int httpStatus, int errorCode, byte[] content, OAuthModel loginModel) {
                        handleFacebookLoginSuccess(httpStatus, errorCode, content, loginModel);
                    }

                    @Override
                    public void onFailure(int httpStatus, int errorCode, Exception exception, OAuthModel loginModel) {
                        handleFacebookLoginFailure(httpStatus, errorCode, exception, loginModel);
                    }

                    // Unlike the Google path, the guest flag is not changed here;
                    // fetchUserProfile's success handler clears it.
                    public void handleFacebookLoginSuccess(int httpStatus, int errorCode, byte[] content, OAuthModel oAuthModel) {
                        BookmarkWidgetHelper.loadPoiCategories(mRegionID);
                        Validator.getInstance(SettingsActivity.this).clearHistory();
                        String userId = "";
                        if (oAuthModel != null) {
                            userId = oAuthModel.ssouserid;
                        }
                        fetchUserProfile(userId);
                    }

                    // Restores the guest flag. Status 498 shows the returned email, and 484 opens
                    // ConnectFacebookActivity with the login model under the extra key
                    // "OAuthModel", so that key must match what the activity reads.
                    public void handleFacebookLoginFailure(int httpStatus, int errorCode, Exception exception, OAuthModel loginModel) {
                        showLoadingView(View.GONE);
                        AuthStore.setIsGuest(true);
                        AuthStore.save(getApplicationContext());
                        switch (httpStatus) {
                            case 498:
                                Toast.makeText(SettingsActivity.this, getString(R.string.http_status_code_498, loginModel.email), Toast.LENGTH_LONG).show();
                                break;
                            case 484:
                                Intent intent = new Intent(SettingsActivity.this, ConnectFacebookActivity.class);
                                intent.putExtra("OAuthModel",loginModel);
                                startActivity(intent);
                                break;
                            default:
                                Toast.makeText(SettingsActivity.this, "Login with Facebook Fail:" + httpStatus, Toast.LENGTH_LONG).show();
                                break;
                        }
                    }
                });
            } else { //map
                // A signed-in user links Facebook using the token's user ID and token string.
                final String userId = accessToken.getUserId();
                HomeManager.getInstance().getFacebookMap(this, mRegionID, userId, accessToken.getToken(), new IResponseHandler<String>() {
                    @Override
                    public void onSuccess(int httpStatus, int errorCode, byte[] content, String message) {
                        handleFacebookMapSuccess(httpStatus, errorCode, content, message);
                    }

                    @Override
                    public void onFailure(int httpStatus, int errorCode, Exception exception, String message) {
                        handleFacebookMapFailure(httpStatus, errorCode, exception, message);
                    }

                    // The token's user ID is stored as the profile's Facebook ID and persisted
                    // before the restart.
                    public void handleFacebookMapSuccess(int httpStatus, int errorCode, byte[] content, String message) {
                        showLoadingView(View.GONE);
                        ProfileStore.setFacebookId(userId);
                        ProfileStore.save(SettingsActivity.this);
                        restartActivity();
                    }

                    public void handleFacebookMapFailure(int httpStatus, int errorCode, Exception exception, String message) {
                        showLoadingView(View.GONE);
                        // Status 486 has its own Facebook message; any other failure shows the raw
                        // status.
                        switch (httpStatus) {
                            case 486:
                                Toast.makeText(SettingsActivity.this, getString(R.string.http_status_code_486_facebook), Toast.LENGTH_LONG).show();
                                break;
                            default:
                                Toast.makeText(SettingsActivity.this, "Map with Facebook Fail:" + httpStatus, Toast.LENGTH_LONG).show();
                                break;
                        }
                    }
                }, this.toString());
            }
        }
    }

    /**
     * Final step of both login paths. The profile is requested for mCountryId, not for the user ID
     * argument. Success commits the login and failure rolls the app back to a guest state.
     */
    public void fetchUserProfile(String userId) {
        HomeManager.getInstance().getUserProfile(mCountryId, new IResponseHandler<UserProfileModel>() {
            @Override
            public void onSuccess(int httpStatus, int errorCode, byte[] bytes, UserProfileModel userProfileModel) {
                handleProfileSuccess(httpStatus, errorCode, bytes, userProfileModel);
            }

            @Override
            public void onFailure(int httpStatus, int errorCode, Exception e, UserProfileModel userProfileModel) {
                handleProfileFailure(httpStatus, errorCode, e, userProfileModel);
            }

            public void handleProfileSuccess(int statusCode, int errorCode, byte[] response, UserProfileModel object) {
                // The guest flag is set false in memory here; the profile is saved both as a model
                // and as the raw response text.
                AuthStore.setIsGuest(false);
                ProfileStore.saveUserDetail(SettingsActivity.this, object, new String(response));
                ((NorviTixApplication)NorviTixApplication.resolveInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSessionManager().onUserLoggedIn(SettingsActivity.this);
                showLoadingView(View.GONE);
                Toast.makeText(SettingsActivity.this, "Login Success.", Toast.LENGTH_LONG).show();
                // RESULT_OK tells the caller the login finished before the activity restarts.
                setResult(RESULT_OK);
                restartActivity();
            }

            public void handleProfileFailure(int statusCode, int errorCode, Exception e, UserProfileModel object) {
                // Failure reports the status, returns RESULT_CANCELED and hides the spinner
                // without restarting.
                Toast.makeText(SettingsActivity.this, "Get User Profile failure. HttpStatus: " + statusCode, Toast.LENGTH_LONG).show();
                setResult(RESULT_CANCELED);
                showLoadingView(View.GONE);
                // Auth and profile stores are wiped and a guest profile is created, so a failed
                // profile fetch leaves no half-logged-in state.
                AuthStore.clear(SettingsActivity.this);
                ProfileStore.clear(SettingsActivity.this);
                ProfileStore.createGuestProfile(SettingsActivity.this);
            }
        }, null);
    }

    /**
     * The base title bar is set up first, then its title is replaced with the settings string.
     */
    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(R.string.settings);
    }

}
