/*
 * Runs the sign-in screen: it hosts a LoginFragment and reports the outcome to the activity that
 * started it through setResult and finish. Outside SDK mode, a user whose AuthStore guest flag is
 * already off is sent straight back with RESULT_OK. Facebook and Google or Huawei sign-ins both go
 * through AccountManager.performUserLogin, then fetchUserProfile, and end in onProfileLoaded
 * (RESULT_OK) or onProfileLoadFailed (fall back to guest). A 484 failure starts a follow-up screen
 * under REQUEST_LOGIN, and onActivityResult finishes this one when it returns. State is shared
 * through the static isEnableSDKMode flag, the AuthStore guest flag and the extras of the
 * launching intent.
 */
package com.norvitix.android.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.belritec.util.Log;

import unnamed.AnalyticsTracker;
import unnamed.FacebookLoginHelper;
import unnamed.FullServiceSettleAccountsDialog;
import unnamed.SNSConnectManager;
import unnamed.QuickLoginModel;
import unnamed.Validator;

public class ORLoginActivity extends SNSConnectActivityBase implements FullServiceSettleAccountsDialog {

    /**
     * Request code for the follow-up screens started after a 484 login failure; onActivityResult
     * checks for it to decide whether to finish with RESULT_OK.
     */
    protected final static int REQUEST_LOGIN = 43545;
    public static final int REQUEST_CODE_SIGN_IN = 43546;
    /**
     * Set only when the launching extras contain "mealObject". While it is non-null,
     * onActivityResult returns this intent with RESULT_OK in place of the usual request-code
     * handling.
     */
    private Intent mealIntent = null;

    @Override
    public void onResume() {
        // This check runs on every resume, not only at creation.
        super.onResume();

        if(getIntent() != null && getIntent().getExtras() != null){
            // isEnableSDKMode is a static field of NorviTixSuperActivity shared by every activity,
            // so it is reset from this activity's extras before use; a missing extra turns SDK
            // mode off.
            isEnableSDKMode = getIntent().getExtras().getBoolean("isEnableSDKMode", false);
        }

        // Outside SDK mode, a signed-in (non-guest) user leaves at once with RESULT_OK. Any
        // ARG_QUICK_LOGIN_MODEL the activity was started with is copied into the result, just as
        // onProfileLoaded does.
        if (!isEnableSDKMode) {
            if (!AuthStore.getIsGuest()) {
                Intent returnIntent = new Intent();
                if (getIntent().getParcelableExtra("ARG_QUICK_LOGIN_MODEL") != null) {
                    QuickLoginModel quickLoginModel = getIntent().getParcelableExtra("ARG_QUICK_LOGIN_MODEL");
                    returnIntent.putExtra("ARG_QUICK_LOGIN_MODEL", quickLoginModel);
                }
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // FLAG_SECURE keeps the window out of screenshots and screen recordings, and makes it show
        // blank in the recent-apps list.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.verification_page);

        Intent intent = getIntent();

        if(intent != null && intent.getExtras() != null){
            // SDK mode is read again here because initView can run before onResume sets the static
            // flag for this launch.
            isEnableSDKMode = intent.getExtras().getBoolean("isEnableSDKMode", false);
        }

        if (!isEnableSDKMode) {
            if (!AuthStore.getIsGuest()) {
                setResult(RESULT_OK);
                finish();
            }
        }

        // Makes cancel the default result, so leaving with back reports RESULT_CANCELED unless a
        // later login path calls setResult again.
        setResult(RESULT_CANCELED);

        if (intent != null && intent.getExtras() != null) {
            if (intent.getExtras().containsKey("mealObject")) { // from do meal
                mealIntent = intent;
            }
        }

        LoginFragment fragment = new LoginFragment();
        // The fragment gets the whole launching extras bundle, or null when there is no intent, so
        // it sees the same keys (isSkip, mealObject, ARG_QUICK_LOGIN_MODEL) as the activity.
        fragment.setArguments(intent == null ? null : intent.getExtras());
        // commitAllowingStateLoss does not throw if the activity state was already saved; the cost
        // is that the transaction may not survive a state restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The caller can ask for the skip action by passing isSkip even when the app config has
        // skip login turned off.
        boolean isSkip = false;
        if (getIntent() != null && getIntent().getExtras() != null) {
            isSkip = getIntent().getExtras().getBoolean("isSkip", false);
        }
        // SDK mode only shows the toolbar logo and never inflates the skip menu. Otherwise the
        // menu appears when the config flag or isSkip is true.
        if (isEnableSDKMode) {
            ((NorviTixToolBar)toolbar).setLogoVisiblity(true);
        } else if (((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001,
                (int) System.currentTimeMillis())).getAppConfig().isSkipLoginEnabled() || isSkip) {
            getMenuInflater().inflate(R.menu.menu_login_register, menu);

            final MenuItem item = menu.findItem(R.id.action_skip);
            // custom action view that forwards its clicks to the skip item
            View view = LayoutInflater.from(ORLoginActivity.this).inflate(R.layout.menu_skip, getToolbar(), false);
            view.setOnClickListener((v) -> onOptionsItemSelected(item));
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The custom skip view takes the toolbar's current height so it fills the toolbar
            // vertically.
            layoutParams.height = getToolbar().getHeight();
            view.setLayoutParams(layoutParams);
            if (item != null) item.setActionView(view);
            // The or_log view is shown and the title blanked only when the skip action is present,
            // which replaces the title set in initTitleBar.
            findViewById(R.id.or_log).setVisibility(View.VISIBLE);
            this.setTitle("");

        }
        // Returning true makes the menu display even when nothing was inflated.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        // Both a tap on the item and a tap on its custom view (through the listener above) arrive
        // here.
        if (id == R.id.action_skip) {
            completeSkipLogin();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Finishes with a result that tells the caller whether skipping was requested. For example,
     * isSkip=true gives RESULT_OK with extra isSkip=true. A missing isSkip gives result code
     * R.id.action_skip with isSkip=false.
     */
    private void completeSkipLogin() {
        boolean isSkip = false;
        if (this.getIntent() != null && this.getIntent().getExtras() != null) {
            isSkip = this.getIntent().getExtras().getBoolean("isSkip", false);
        }
        Intent returnIntent = new Intent();
        returnIntent.putExtra("isSkip", isSkip);
        setResult(isSkip ? RESULT_OK : R.id.action_skip, returnIntent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook helper gets the first look at every result; when it consumes one, no other
        // branch runs.
        if (FacebookLoginHelper.getInstance().handleActivityResult(requestCode, resultCode, data)) {
            return;
        }

        if (mealIntent != null) { // from do meal
            setResult(RESULT_OK, mealIntent);
        } else {
            // After a REQUEST_LOGIN follow-up, the activity finishes only when data is present and
            // does not carry EXTRA_IS_FROM_REGISTER=true. Otherwise it stays open.
            if (requestCode == REQUEST_LOGIN) {
                if (data != null) {
                    boolean isFromRegister = data.getBooleanExtra(ConnectSNSFragment.EXTRA_IS_FROM_REGISTER, false);
                    if (!isFromRegister) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            } else {
                // Any other request code is handled only in SDK mode, where SNSConnectManager
                // decides whether the result completes the login.
                if (isEnableSDKMode) {
                    if (SNSConnectManager.getInstance().onActivityResult(requestCode, resultCode, data, this)) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            }
        }
    }

    @Override
    public void loginWithFacebook() {
        // This activity is both the host and the callback, so the outcome comes back through
        // onFacebookLoginResult.
        FacebookLoginHelper.getInstance().logInWithPermissions(this, this);
    }

    public void onSkipLogin() {
        // Skipping goes on as a guest (ORRegisterActivity.onGuestLogin sets the same flag).
        AuthStore.setIsGuest(true);
        completeSkipLogin();
    }

    @Override
    public void onFacebookLoginResult(boolean isError, String facebookName, String facebookId) {
        if (isError) {
            Log.e("Error on connect Facebook");
        } else {

            // Uses the Facebook SDK's current access token, not any value from the callback
            // arguments. A null token or token string skips the server login and only shows a
            // toast.
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            if ((accessToken != null) && (accessToken.getToken() != null)) {
                showLoadingView(View.VISIBLE);

                // The Facebook token is the credential, and the region id goes in as a string. The
                // OAuthModel returned by the server is cast from the generic callback object.
                AccountManager.getInstance().performUserLogin(this, accessToken.getToken(), null, "", "", getQuickLoginInfo(),
                        AccountType.Facebook, mRegionID + "", "", "", new IResponseHandler() {

                            @Override
                            public void onSuccess(int manager, int method, byte[] content, Object object) {
                                handleFacebookSuccess(manager, method, content, (OAuthModel) object);
                            }

                            // The guest flag is not cleared at this point; onProfileLoaded clears
                            // it once the profile arrives. fetchUserProfile(null) takes the branch
                            // that loads and stores the full profile.
                            public void handleFacebookSuccess(int manager, int method, byte[] content, OAuthModel object) {
                                BookmarkWidgetHelper.loadPoiCategories(mRegionID);
                                AnalyticsTracker.getInstance().trackEvent(ORLoginActivity.this,
                                        GAActionGroupEnum.Others.getGaTagName(),
                                        GAActionNameEnum.APPLOGIN.getGaTagName(), ("CityID:" + mRegionID + ", Sr:FB"));
                                Validator.getInstance(ORLoginActivity.this).clearHistory();
                                fetchUserProfile(null);
                            }

                            @Override
                            public void onFailure(int manager, int method, Exception ex, Object object) {
                                handleFacebookFailure(manager, method, ex, (OAuthModel) object);
                            }

                            public void handleFacebookFailure(int manager, int method, Exception ex, OAuthModel object) {
                                // Any failure first resets and persists the guest state, then
                                // branches on the code passed in the manager argument.
                                showLoadingView(View.GONE);
                                AuthStore.setIsGuest(true);
                                AuthStore.save(getApplicationContext());
                                switch (manager) {
                                    case 484:
                                        // On 484 the OAuthModel from the failed call and the
                                        // current SDK flag go to ConnectFacebookActivity. Its
                                        // result comes back under REQUEST_LOGIN.
                                        Intent connectIntent = new Intent(ORLoginActivity.this, ConnectFacebookActivity.class);
                                        connectIntent.putExtra("OAuthModel", object);
                                        connectIntent.putExtra("isEnableSDKMode", NorviTixSuperActivity.isEnableSDKMode);
                                        startActivityForResult(connectIntent, REQUEST_LOGIN);
                                        break;
                                    case 498:
                                        // On 498 the message is built from the email in the
                                        // returned OAuthModel.
                                        Toast.makeText(ORLoginActivity.this, getString(R.string.http_status_code_498,object.email), Toast.LENGTH_LONG).show();
                                        break;
                                    default:
                                        Toast.makeText(ORLoginActivity.this, "Login with Facebook Fail:" + manager, Toast.LENGTH_LONG).show();
                                        break;
                                }

                            }

                        });
            } else {
                Toast.makeText(ORLoginActivity.this, "Login Facebook token null", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * An empty or null ssoId fetches the current user's profile by country and stores it. A
     * non-empty one fetches by SSO id and does not store it. Both paths end in onProfileLoaded, or
     * in onProfileLoadFailed unless the activity is finishing.
     */
    public void fetchUserProfile(String ssoId) {
        Log.d("getprofile?" + ssoId);
        if (TextUtils.isEmpty(ssoId)) {
            HomeManager.getInstance().getUserProfile(this.mCountryId, new IResponseHandler() {
                @Override
                public void onSuccess(int manager, int method, byte[] content, Object object) {
                    saveProfile(manager, method, content, (UserProfileModel) object);
                }

                public void saveProfile(int manager, int method, byte[] content, UserProfileModel object) {
                    // Stores the parsed model together with the raw response body turned into a
                    // String, using the context of the object cast to NorviTixApplication.
                    ProfileStore.saveUserDetail(((NorviTixApplication) NorviTixApplication.dispatch(new Object[0],
                            -2146534999, 2146535001, (int) System.currentTimeMillis())).getApplicationContext(), object,
                            new String(content));
                    onProfileLoaded(object);
                }

                @Override
                public void onFailure(int manager, int method, Exception ex, Object object) {
                    handleProfileFailure(manager, method, ex, (UserProfileModel) object);
                }

                public void handleProfileFailure(int manager, int method, Exception ex, UserProfileModel object) {
                    // Failures are ignored once the activity is finishing, so no toast or store
                    // reset follows a close.
                    if (!isFinishing()) {
                        onProfileLoadFailed(manager);
                    }
                }

            }, null);
        } else {
            HomeManager.getInstance().getUserProfileWithSsoId(this.mCountryId, ssoId, new IResponseHandler() {
                @Override
                public void onSuccess(int manager, int method, byte[] content, Object object) {
                    handleProfileSuccess(manager, method, content, (UserProfileModel) object);
                }

                public void handleProfileSuccess(int manager, int method, byte[] content, UserProfileModel object) {
                    onProfileLoaded(object);
                }

                @Override
                public void onFailure(int manager, int method, Exception ex, Object object) {
                    handleProfileFailure(manager, method, ex, (UserProfileModel) object);
                }

                public void handleProfileFailure(int manager, int method, Exception ex, UserProfileModel object) {
                    if (!isFinishing()) {
                        onProfileLoadFailed(manager);
                    }
                }
            }, null);
        }
    }

    private void onProfileLoaded(UserProfileModel profile) {
        // Clearing the guest flag here is what lets onResume and initView send a later launch
        // straight back with RESULT_OK.
        AuthStore.setIsGuest(false);
        Log.d("getProfile:Success" + profile);
        ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001,
                (int) System.currentTimeMillis())).getAppConfig().refresh((Context) null);
        showLoadingView(View.GONE);

        Intent returnIntent = new Intent();
        if (getIntent().getParcelableExtra("ARG_QUICK_LOGIN_MODEL") != null) {
            QuickLoginModel quickLoginModel = getIntent().getParcelableExtra("ARG_QUICK_LOGIN_MODEL");
            returnIntent.putExtra("ARG_QUICK_LOGIN_MODEL", quickLoginModel);
        }
        // The result carries the same ARG_QUICK_LOGIN_MODEL the activity was launched with, if
        // there was one.
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * The activity stays open with a cancel result so the user can try again. The printed code is
     * the callback's manager argument.
     */
    private void onProfileLoadFailed(int manager) {
        Log.d("getProfile:Fail" + manager);
        Toast.makeText(this, "Get User Profile failure. HttpStatus: " + manager, Toast.LENGTH_LONG).show();
        setResult(RESULT_CANCELED);
        showLoadingView(View.GONE);
        // drop all stored tokens and fall back to a guest profile
        AuthStore.clear(this);
        ProfileStore.clear(this);
        ProfileStore.createGuestProfile(this);
    }

    private String getQuickLoginInfo() {
        QuickLoginModel quickLoginModel = getIntent().getParcelableExtra("ARG_QUICK_LOGIN_MODEL");
        if (quickLoginModel != null) {
            quickLoginModel.getBizService();
        }
        return "";
    }

    @Override
    public void onSnsConnected(String email, String googleID) {
        showLoadingView(View.VISIBLE);
        // The email is the credential. The account type comes from the is_hms boolean resource:
        // Huawei when it is true, Google otherwise.
        AccountManager.getInstance().performUserLogin(this, email, null, "", "", getQuickLoginInfo(),
                getResources().getBoolean(R.bool.is_hms) ? AccountType.Huawei : AccountType.Google,
                mRegionID + "", "", "", new IResponseHandler() {

                    @Override
                    public void onSuccess(int manager, int method, byte[] content, Object object) {
                        handleGoogleSuccess(manager, method, content, (OAuthModel) object);
                    }

                    public void handleGoogleSuccess(int manager, int method, byte[] content, OAuthModel object) {
                        BookmarkWidgetHelper.loadPoiCategories(mRegionID);
                        // Unlike the Facebook path, this one clears and saves the guest flag
                        // before the profile fetch. onProfileLoaded clears it again on success.
                        AuthStore.setIsGuest(false);
                        AuthStore.save(getApplicationContext());

                        Log.d("onHmsConnected:Success/" + manager);

                        // GA
                        AnalyticsTracker.getInstance().trackEvent(ORLoginActivity.this,
                                GAActionGroupEnum.Others.getGaTagName(),
                                GAActionNameEnum.APPLOGIN.getGaTagName(), ("CityID:" + mRegionID + ", Sr:GooglePlus"));
                        Validator.getInstance(ORLoginActivity.this).clearHistory();
                        fetchUserProfile(null);
                    }

                    @Override
                    public void onFailure(int manager, int method, Exception ex, Object object) {
                        handleGoogleFailure(manager, method, ex, (OAuthModel) object);
                    }

                    public void handleGoogleFailure(int manager, int method, Exception ex, OAuthModel object) {
                        // Skips all handling once the activity is finishing, so no follow-up flow
                        // starts for a closed screen.
                        if (!isFinishing()) {
                            Log.d("onGoogleConnected:fail");
                            showLoadingView(View.GONE);
                            AuthStore.setIsGuest(true);
                            AuthStore.save(getApplicationContext());

                            switch (manager) {
                                case 484:
                                    // On 484 SNSConnectManager starts the follow-up flow under
                                    // REQUEST_LOGIN with the returned OAuthModel and the SDK flag.
                                    // onActivityResult handles what it returns.
                                    SNSConnectManager.getInstance().startLoginFlow(
                                        ORLoginActivity.this, REQUEST_LOGIN, object, isEnableSDKMode);
                                    break;
                                case 498:
                                    Toast.makeText(ORLoginActivity.this, getString(R.string.http_status_code_498,object.email), Toast.LENGTH_LONG).show();
                                    break;
                                default:
                                    // Unlike the Facebook path, other failure codes use the
                                    // empty_api_error_message string resource, formatted with the
                                    // code.
                                    Toast.makeText(ORLoginActivity.this, getString(R.string.empty_api_error_message, manager), Toast.LENGTH_LONG).show();
                                    break;
                            }
                        }
                    }

                });
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        // Runs after the base setup so this title replaces the one set there. onCreateOptionsMenu
        // blanks it again when the skip action is shown.
        setTitle(R.string.login_to_continue);
    }
}
