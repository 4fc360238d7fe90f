/*
 * Reports a screen view to Google App Indexing. onAppIndexingStart builds an app URI from the
 * title and keyword, connects the GoogleApiClient and starts a view action; onAppIndexingEnd ends
 * that same action and disconnects. Start must run before end, because end only acts once the name
 * and URI set by start make isReady true.
 */
package com.norvitix.android.ui.activity.appindex;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;

import unnamed.StringUtils;

public class AppIndexingListener {
    private GoogleApiClient mClient;
    private String mName;
    private Uri mUrl;
    private String mActionType;

    public AppIndexingListener(Context context) {
        this(context, "http://schema.org/ViewAction");
    }

    public AppIndexingListener(Context context, String actionType) {
        mClient = new GoogleApiClient.Builder(context).addApi(AppIndex.API).build();
        mActionType = actionType;
    }

    public void onAppIndexingStart(String title, String keyword) {
        mName = title;
        if (keyword.contains("http://")) {
            keyword = keyword.replace("http://", "/http/");
        } else if (keyword.contains("https://")) {
            keyword = keyword.replace("https://", "/https/");
        }
        mUrl = Uri.parse("android-app://" + mClient.getContext().getApplicationInfo().packageName + keyword);
        if (isReady()) {
            mClient.connect();
            AppIndex.AppIndexApi.start(mClient, getAction());
        }

    }

    public void onAppIndexingEnd() {
        if (isReady()) {
            AppIndex.AppIndexApi.end(mClient, getAction());
            mClient.disconnect();
        }
    }

    private boolean isReady() {
        // mClient is assigned in both constructors, so readiness in practice depends on the title
        // being non-empty and start having run.
        return !StringUtils.isEmpty(mName) && (mUrl != null) && (mClient != null);

    }

    private Action getAction() {
        Thing object = new Thing.Builder().setName(mName).setUrl(mUrl).build();
        return new Action.Builder(mActionType).setObject(object).setActionStatus("http://schema.org/CompletedActionStatus").build();
    }
}
