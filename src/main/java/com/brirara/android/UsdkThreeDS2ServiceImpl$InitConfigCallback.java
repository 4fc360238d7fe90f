package com.brirara.android;

import android.content.Context;

import java.util.List;

import unnamed.ConfigLoader;
import unnamed.ConfigParameters;
import unnamed.SdkAppIdProvider;

/**
 * Continues doInitialize once the loader reports that the config has loaded. The state is still
 * INITIALIZING while this runs.
 */
class UsdkThreeDS2ServiceImpl$InitConfigCallback implements ConfigLoader.Callback {
    final UsdkThreeDS2ServiceImpl owner;
    final ConfigParameters configParameters;
    final Context context;
    final List excludeList;
    final UsdkThreeDS2ServiceImpl.InitCallback listener;

    @Override
    public void onConfigLoaded() {
        // Directory servers and sdkAppId are set before the task starts, so they are in place when
        // success is reported.
        owner.loadDirectoryServers(configParameters);
        owner.sdkAppId = new SdkAppIdProvider(context).getSdkAppId();
        UsdkThreeDS2ServiceImpl.newInitializationTask(owner, context, excludeList)
                .load(new UsdkThreeDS2ServiceImpl$InitConfigCallback$InitResultCallback(this));
    }

    UsdkThreeDS2ServiceImpl$InitConfigCallback(UsdkThreeDS2ServiceImpl owner, ConfigParameters configParameters, Context context, List excludeList, UsdkThreeDS2ServiceImpl.InitCallback listener) {
        this.owner = owner;
        this.configParameters = configParameters;
        this.context = context;
        this.excludeList = excludeList;
        this.listener = listener;
    }
}
