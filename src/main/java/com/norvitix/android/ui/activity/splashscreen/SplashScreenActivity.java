/*
 * Shows the splash screen, then decides where the app goes next. Its progress depends on two local
 * broadcasts: a status from AppAssetsUpdateService, which stays bound while the activity is
 * resumed, and, when the current region has no cached country, a countries-update broadcast. A
 * Semaphore counts how many broadcasts are still expected. The receiver navigates only after the
 * last expected one arrives. On success, navigateToNextScreen migrates stored language and region
 * settings, then opens either onboarding or home. On failure, a connection error is shown whose
 * retry binds the service again.
 */
package com.norvitix.android.ui.activity.splashscreen;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.service.AppAssetsUpdateService;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.settings.RegionAndLanguageActivity;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.belritec.util.Log;

import java.util.concurrent.Semaphore;

import unnamed.EventTracker;
import unnamed.GiftRedemptionFragment;

public class SplashScreenActivity extends NorviTixSuperActivity implements ServiceConnection {

    private static final String TAG = "SplashScreenActivity";
    /**
     * Counts expected broadcasts. initView releases one permit for the service status and another
     * if countries must be fetched; each received broadcast takes one back.
     */
    private final Semaphore permits = new Semaphore(0);
    private boolean hasNavigated = false;

    private final BroadcastReceiver statusReceiver = new BroadcastReceiver() {

        // Holds a Success status that arrived while another broadcast was still expected, so the
        // final broadcast is judged as a success even if it carries no status.
        private Intent pendingIntent = null;

        @Override
        public void onReceive(Context context, Intent intent) {

            // tryAcquire does not block; at zero permits it simply fails and the count stays zero.
            permits.tryAcquire();
            Log.d(intent.getAction() + " - availablePermits: " + permits.availablePermits());

            // Example with two permits: Success arrives first and is stored, leaving one permit,
            // so the method returns. The countries broadcast then takes the last permit, is
            // swapped for the stored Success, and navigation proceeds.
            intent = pendingIntent != null ? pendingIntent : intent;

            // A broadcast without a "status" extra, such as the countries update, counts as Fail.
            int type = intent.getIntExtra("status", AppAssetsUpdateService.ServerInfo.Fail
                    .ordinal());

            if (type == AppAssetsUpdateService.ServerInfo.Success.ordinal()) {
                pendingIntent = intent;
            }

            if (!isFinishing()) {
                // Other broadcasts are still expected, so the decision waits for them.
                if (permits.availablePermits() > 0) {

                    return;
                } else {

                    pendingIntent = null;
                }
                if (type == AppAssetsUpdateService.ServerInfo.Success.ordinal()) {
                    checkApplicationInfo(view -> navigateToNextScreen());
                } else {
                    // The service may already be unbound, for example after onPause, and
                    // unbindService then throws; the exception is only logged.
                    try {
                        unbindService(SplashScreenActivity.this);
                    } catch (Exception e) {
                        Log.w(TAG, e);
                    }
                    if (!hasNavigated) {
                        // A missing "statuscode" extra gives -1.
                        int statusCode = intent.getIntExtra("statuscode", -1);

                        showConnectionError(statusCode, view -> bindAssetsService());
                    }
                }
            }
        }
    };

    /**
     * Starts every route out of the splash screen. Any launch extras are forwarded to the target
     * activity.
     */
    private void navigateToNextScreen() {
        boolean hasRestoredSettings = false;
        if (AuthStore.checkLanguageFromV4(this)) {
            if (AuthStore.restoreLanguageFromV4(this)) {
                ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                        (int) System.currentTimeMillis())).getAppComponent().setLanguage(
                        getString(R.string.language_zh_hk));
            } else {
                ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                        (int) System.currentTimeMillis())).getAppComponent().setLanguage(
                        getString(R.string.language_en));
            }
            hasRestoredSettings = true;
        }

        if (AuthStore.checkRegionFromV4(this)) {
            // The restore result picks region type 1 or 0, and the country id comes from the
            // RegionManager entry with that same id when one exists.
            if (AuthStore.restoreRegionFromV4(this)) {
                ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                        (int) System.currentTimeMillis())).getAppComponent().setRegionType(1);
                CountryModel hkCountryModel = RegionManager.getInstance(this).getCountry(1);
                if (hkCountryModel != null) {
                    ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                            (int) System.currentTimeMillis())).getAppComponent().setCountryId(
                            hkCountryModel.countryId);
                }
            } else {
                ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                        (int) System.currentTimeMillis())).getAppComponent().setRegionType(0);
                CountryModel cnCountryModel = RegionManager.getInstance(this).getCountry(0);
                if (cnCountryModel != null) {
                    ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                            (int) System.currentTimeMillis())).getAppComponent().setCountryId(
                            cnCountryModel.countryId);
                }
            }
        } else {
            hasRestoredSettings = false;
        }

        Intent intent;
        // Onboarding is skipped when settings were carried over, even if the component still
        // reports that it is needed.
        if (((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                (int) System.currentTimeMillis())).getAppComponent().needsOnboarding()
                && !hasRestoredSettings) {
            intent = new Intent(this, RegionAndLanguageActivity.class);
        } else {
            intent = new Intent(this, HomeActivity.class);
            intent.putExtra("APP_FROM_SPLASH", true);
        }

        // CLEAR_TASK together with NEW_TASK removes the splash screen from the back stack, so Back
        // cannot return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

        // pass along the intent data
        if (getIntent() != null && getIntent().getExtras() != null) {
            // These are copied after APP_FROM_SPLASH is set, so a launch extra with the same key
            // overwrites it.
            intent.putExtras(getIntent().getExtras());
        }

        startActivity(intent);
        hasNavigated = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the API Accept-Language header from resources only before onboarding is done; any
        // failure is logged and startup continues.
        try {
            if (((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                    (int) System.currentTimeMillis())).getAppComponent().needsOnboarding()) {
                ApiManager.setAcceptLanguage(getString(R.string.accept_language));
            }
        } catch (Exception e) {
            Log.e("Error", e);
        }

        getWindow().setStatusBarColor(Color.TRANSPARENT);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.splashscreen_activity);
        SplashScreenFragment fr = new SplashScreenFragment();
        // The fragment receives the same launch extras that navigateToNextScreen later forwards.
        fr.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fr).commitAllowingStateLoss();

        // Only versions below O are locked to portrait.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        overridePendingTransition(0, 0);

        final String screenName = GAActionGroupEnum.Others.getGaTagName();
        String desc = GAActionNameEnum.APPSTART.getGaTagName();
        String paramString = "CityID:" + mRegionID + "; Lang:" + getString(R.string.accept_language)
                + "; Ver:" + ApiConstants.APP_VERSION + "; Device:" + Build.DEVICE;
        EventTracker.getInstance().trackEvent(this, screenName, desc, paramString);

        // Reserves a permit for the service status broadcast. It is released before the receiver
        // is registered, so the count is in place before the receiver can run.
        permits.release();
        Log.d("releasePermits: " + permits.availablePermits());

        IntentFilter filter = new IntentFilter();

        CountryModel cm = RegionManager.getInstance(getApplicationContext()).getCountry(mRegionID);

        // Without a cached country for mRegionID, a second permit is added and the receiver also
        // listens for the countries update. Navigation then waits for both broadcasts.
        if (cm == null) {
            permits.release();
            Log.d("releasePermits: " + permits.availablePermits());
            filter.addAction("com.norvitix.android.ui.activity.home.UPDATE_COUNTRIES_ACTION");
            RegionManager.getInstance(SplashScreenActivity.this).updateCountries(null, true);
        }

        filter.addAction("broadcast_splash_screen");
        LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver, filter);

        // Resets the gift redemption singleton and clears any listener it held.
        GiftRedemptionFragment.getInstance().initialize();
        GiftRedemptionFragment.getInstance().setListener(null);

        isEnableSDKMode = false;
    }

    /**
     * The binding is only used to create and keep the service running. Results arrive through the
     * broadcast receiver, which is why both connection callbacks are empty.
     */
    private void bindAssetsService() {
        bindService(new Intent(this, AppAssetsUpdateService.class), this, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding again on every resume restarts the update after the activity returns from the
        // background.
        bindAssetsService();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Unbinding may throw if the receiver already unbound after a failure, so the
            // exception is caught and logged.
            unbindService(this);
        } catch (Exception e) {
            Log.w(TAG, e);
        }
    }

    @Override
    public void finish() {
        // Turns off the exit animation, matching the zero transition set in initView.
        overridePendingTransition(0, 0);
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops any late broadcast from reaching a destroyed activity, and draining
        // resets the expected-broadcast count.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver);
        permits.drainPermits();
    }
}
