/*
 * Hosts the Google registration screen on the same layout as the Facebook screen. initView blocks
 * popup ads, tracks the screen view and hands the intent's OAuthModel to the SNSConnectManager
 * singleton. It then adds a ConnectGoogleFragment and keeps it in a field. onResume and
 * initTitleBar handle the isEnableSDKMode flag and the title in the same way as the Facebook
 * activity. When onSnsConnected is called, the id of the last signed-in Google account is passed
 * with the access token to that fragment to start registration.
 */
package com.norvitix.android.ui.activity.member;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.norvitix.android.R;
import com.norvitix.android.network.models.OAuthModel;
import com.norvitix.android.sns.SNSConnectActivityBase;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.util.Objects;

import unnamed.AnalyticsTracker;
import unnamed.SNSConnectManager;

public class ConnectGoogleActivity extends SNSConnectActivityBase {
    private ConnectGoogleFragment mSNSManagerGoogleFragment = null;

    @Override
    public void initView(Bundle savedInstanceState) {
        isBlockPopupAd = true;
        AnalyticsTracker.getInstance().trackScreen(this, GAScreenNameEnum.GplusRegistration.getGaTagName());
        // set layout
        setContentView(R.layout.activity_connect_facebook);

        SNSConnectManager httpHeadersHelper = SNSConnectManager.getInstance();
        httpHeadersHelper.setOAuthModel((OAuthModel) this.getIntent().getParcelableExtra("OAuthModel"));

        mSNSManagerGoogleFragment = new ConnectGoogleFragment();

        getSupportFragmentManager().beginTransaction().add(R.id.container, mSNSManagerGoogleFragment, ConnectGoogleFragment.class.getName()).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getIntent() != null && getIntent().getExtras() != null) {
            isEnableSDKMode = getIntent().getExtras().getBoolean("isEnableSDKMode", false);
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        if (isEnableSDKMode) {
            ((NorviTixToolBar) getToolbar()).setLogoVisiblity(true);
            setTitle("");
        } else {
            setTitle(R.string.register_google);
        }
    }

    @Override
    public void onSnsConnected(String accessToken, String profileID) {
        if (GoogleSignIn.getLastSignedInAccount(this) != null) {
            // The id comes from the last signed-in Google account, not from the profileID
            // argument.
            String googlePlusId = Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(this)).getId();
            // Registration starts only if the activity is not finishing and the fragment exists
            // and is active; otherwise the callback does nothing.
            if (!isFinishing() && mSNSManagerGoogleFragment != null && mSNSManagerGoogleFragment.isActive()) {
                mSNSManagerGoogleFragment.startRegistration(accessToken, googlePlusId);
            }
        }
    }
}
