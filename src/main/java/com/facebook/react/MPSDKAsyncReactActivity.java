package com.facebook.react;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.microsoft.codepush.react.CodePushManager;
import com.microsoft.codepush.react.UpdateProgressListener;
import com.norvitix.mpsdk.MPSDK;
import com.norvitix.mpsdk.enums.ContainerEnvEnum;
import com.norvitix.mpsdk.exceptions.MPSDKInvalidAppIdException;
import com.norvitix.mpsdk.interfaces.ILaunchScreen;
import com.norvitix.mpsdk.react.MPSDKManager;

/**
 * The MP SDK's screen for one mini app, started by MPSDKManager with the app id, start params, route
 * and container in its extras. It shows the launch screen, asks CodePush for the app's bundle and
 * only then starts React Native on it; an app id with no bundle is refused and the screen closes.
 */
public class MPSDKAsyncReactActivity extends AppCompatActivity {
    private static final String TAG = "MPSDKAsyncReactActivity";

    private String appId;
    private MPSDKAsyncReactActivityDelegate delegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys in the order MPSDKManager writes them: app id, params, route, container.
        String[] keys = MPSDKManager.extraKeys();
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        appId = extras.getString(keys[0]);
        Bundle launchOptions = extras.getBundle(keys[1]);
        ContainerEnvEnum containerEnv = ContainerEnvEnum.Companion.fromInt(extras.getInt(keys[3]));
        ILaunchScreen launchScreen = MPSDK.getInstance().getLaunchScreen();
        if (launchScreen != null) {
            launchScreen.show(this, true);
        }
        CodePushManager.getInstance(this).loadWithAppId(appId == null ? "" : appId, null, false, new UpdateProgressListener() {
            @Override
            public void complete(String jsBundlePath) {
                if (jsBundlePath == null) {
                    Log.e(TAG, "refused", new MPSDKInvalidAppIdException("No mini app bundle for app id " + appId));
                    finish();
                    return;
                }
                delegate = new MPSDKAsyncReactActivityDelegate(MPSDKAsyncReactActivity.this, appId,
                        jsBundlePath, appId, containerEnv, launchOptions);
                delegate.onCreate(savedInstanceState);
            }

            @Override
            public void updateProgressChange(int percent) {
            }
        });
    }

    public String getAppId() {
        return appId;
    }

    public void hideLaunchScreen() {
        ILaunchScreen launchScreen = MPSDK.getInstance().getLaunchScreen();
        if (launchScreen != null) {
            launchScreen.hide(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (delegate != null) {
            delegate.onDestroy();
        }
        super.onDestroy();
    }
}
