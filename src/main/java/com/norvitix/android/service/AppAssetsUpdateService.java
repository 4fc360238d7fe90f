/*
 * Startup service that refreshes remote config and region data, restores or refreshes the user's
 * login, then tells the splash screen the result through a local broadcast. onCreate starts the
 * config and region work with tokenUpdateListener as their callback, then follows a token path.
 * Every branch of that path ends by passing a "callback_update_token_from_v4" intent to the same
 * listener. The listener posts MSG_TOKEN_UPDATED to UpdateHandler, which broadcasts
 * "broadcast_splash_screen" with a status ordinal and a status code. Clients bind through
 * LocalBinder to get the service instance directly.
 */
package com.norvitix.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.AccountManager;
import com.norvitix.android.network.manager.HomeManager;
import com.norvitix.android.network.manager.LogManager;
import com.norvitix.android.network.models.AccountType;
import com.norvitix.android.network.models.OAuthModel;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;

import java.lang.ref.WeakReference;

import unnamed.AppStartupHelper;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.StringUtils;
import unnamed.RemoteConfigManager;
import unnamed.Validator;

public class AppAssetsUpdateService extends Service {
    private static final String TAG = AppAssetsUpdateService.class.getSimpleName();
    private static final int MSG_TOKEN_UPDATED = 3;

    /**
     * Sent to the splash screen by ordinal, so Success is 0 and Fail is 1; reordering the
     * constants changes the broadcast values.
     */
    public enum ServerInfo {
        Success, Fail, ForceUpdate, UpdateReminder
    }

    private UpdateHandler handler;

    /**
     * Also handed to RemoteConfigManager and RegionManager, but only intents with the token action
     * post a message.
     */
    private final ImageLoadingTimeControllerListener<Intent> tokenUpdateListener = new ImageLoadingTimeControllerListener<Intent>() {
        @Override
        public void onCallback(Intent intent) {
            handleUpdateTokenBroadcast(intent);
        }

        private void handleUpdateTokenBroadcast(Intent intent) {
            if ("callback_update_token_from_v4".equals(intent.getAction())) {
                android.os.Message msg = new android.os.Message();
                msg.what = MSG_TOKEN_UPDATED;
                // Always true here, so every token-path outcome, including a failed login, is
                // reported as Success with code 200.
                msg.obj = true;
                handler.sendMessage(msg);
            }
        }
    };

    /**
     * Static, and it holds the service only weakly, so a pending message does not keep a destroyed
     * service alive; if the service is gone, nothing is broadcast.
     */
    static class UpdateHandler extends Handler {
        private final WeakReference<AppAssetsUpdateService> serviceRef;
        /**
         * Null means no token result yet; until one arrives, messages of other kinds broadcast
         * nothing.
         */
        private Boolean tokenUpdated = null;
        /**
         * Picks the failure status code: 9999 when true, -1 otherwise.
         */
        private boolean failedWithCode = false;

        private UpdateHandler(AppAssetsUpdateService service) {
            this.serviceRef = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_TOKEN_UPDATED) {
                this.tokenUpdated = (Boolean) msg.obj;
            }
            // Once tokenUpdated is set, each later message broadcasts the stored result again.
            if (this.serviceRef.get() != null && this.tokenUpdated != null) {
                Intent intent = new Intent("broadcast_splash_screen");
                if (this.tokenUpdated) {
                    intent.putExtra("status", ServerInfo.Success.ordinal());
                    intent.putExtra("statuscode", 200);
                } else {
                    intent.putExtra("status", ServerInfo.Fail.ordinal());
                    intent.putExtra("statuscode", this.failedWithCode ? 9999 : -1);
                }
                LocalBroadcastManager.getInstance(this.serviceRef.get()).sendBroadcast(intent);
            }
        }
    }

    private IBinder binder = new LocalBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        LogManager.debug(TAG, "onCreate");
        // Must be created before any listener callback below, since handleUpdateTokenBroadcast
        // uses handler without a null check.
        handler = new UpdateHandler(this);

        RemoteConfigManager.getInstance().fetchConfig(this, ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getAppSettings().getRegionId(), tokenUpdateListener);

        RegionManager.getInstance(getApplicationContext()).update(tokenUpdateListener);
        // The region is loaded only when none is held after the update call.
        if (RegionManager.getInstance(getApplicationContext()).getRegion() == null) {
            RegionManager.getInstance(getApplicationContext()).load(tokenUpdateListener, true);
        }

        AppStartupHelper.getInstance(getApplicationContext()).start();

        RegionManager.getInstance(getApplicationContext()).init();

        // the v4 token restore is checked twice on purpose of matching the stored state after the first attempt
        if (AuthStore.restoreAccessTokenFromV4(getApplicationContext()) || (!AuthStore.restoreAccessTokenFromV4(getApplicationContext()) && !AuthStore.getIsGuest() && (StringUtils.isEmpty(ProfileStore.getSsoUserId()) || StringUtils.isEmpty(AuthStore.getEats365AccessToken())))) {
            // Without a refresh token, no login is attempted and the splash screen is signalled at
            // once.
            if (StringUtils.isEmpty(AuthStore.getOAuthRefreshToken())) {
                Intent intent = new Intent(
                    "callback_update_token_from_v4");
                tokenUpdateListener.onCallback(intent);
            } else {
                // Logs in with the refresh token, passing the region id as a string.
                AccountManager.getInstance().performUserLogin(getApplicationContext(), null, null, null, null, null, AccountType.RefreshToken, ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getAppSettings().getRegionId() + "", "", "", new IResponseHandler<OAuthModel>() {

                    @Override
                    public void onFailure(int i, int i1, Exception e, OAuthModel oAuthModel) {
                        loginFailure(i, i1, e, oAuthModel);
                    }

                    @Override
                    public void onSuccess(int i, int i1, byte[] bytes, OAuthModel oAuthModel) {
                        loginSuccess(i, i1, bytes, oAuthModel);
                    }

                    // A failed refresh still signals completion, leaving the stored state
                    // unchanged.
                    public void loginFailure(int responseStatus, int statusCode, Exception exception, OAuthModel response) {
                        Intent intent = new Intent("callback_update_token_from_v4");
                        tokenUpdateListener.onCallback(intent);
                    }

                    public void loginSuccess(int responseStatus, int statusCode, byte[] rawData, OAuthModel model) {
                        // fetch userprofile
                        HomeManager.getInstance().getUserProfile(((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getAppSettings().getCountryId(), new IResponseHandler<UserProfileModel>() {
                            @Override
                            public void onFailure(int i, int i1, Exception e, UserProfileModel userProfileModel) {
                                profileFailure(i, i1, e, userProfileModel);
                            }

                            @Override
                            public void onSuccess(int i, int i1, byte[] bytes, UserProfileModel userProfileModel) {
                                profileSuccess(i, i1, bytes, userProfileModel);
                            }

                            // Falls back to a guest session: the auth and profile stores are
                            // cleared before the guest profile is created, so no old user data
                            // remains.
                            public void profileFailure(int responseStatus, int statusCode, Exception exception, UserProfileModel response) {
                                AuthStore.setIsGuest(true);
                                AuthStore.clear(AppAssetsUpdateService.this);
                                ProfileStore.clear(AppAssetsUpdateService.this);
                                ProfileStore.createGuestProfile(AppAssetsUpdateService.this);
                                Intent intent = new Intent("callback_update_token_from_v4");
                                tokenUpdateListener.onCallback(intent);
                            }

                            public void profileSuccess(int responseStatus, int statusCode, byte[] rawData, UserProfileModel model) {
                                BookmarkWidgetHelper.loadPoiCategories(((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getAppSettings().getRegionId());
                                // The guest flag is cleared before AuthStore.save, so the saved
                                // state marks a signed-in user.
                                AuthStore.setIsGuest(false);
                        /*
                        Save data
                         */
                                AuthStore.save(getApplicationContext());
                                Validator.getInstance(getApplicationContext()).clearHistory();
                                // Stores the parsed model together with the raw response text,
                                // decoded using the platform default charset.
                                ProfileStore.saveUserDetail(AppAssetsUpdateService.this, model, new String(rawData));
                                ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getAppSettings().sync(AppAssetsUpdateService.this);

                                Intent intent = new Intent("callback_update_token_from_v4");
                                tokenUpdateListener.onCallback(intent);
                            }
                        }, null);
                    }
                });
            }
        } else {
            Intent intent = new Intent("callback_update_token_from_v4");
            tokenUpdateListener.onCallback(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogManager.debug(TAG, "onDestroy");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Gives in-process clients the running service object itself.
     */
    public class LocalBinder extends Binder {
        public AppAssetsUpdateService getService() {
            return AppAssetsUpdateService.this;
        }
    }
}
