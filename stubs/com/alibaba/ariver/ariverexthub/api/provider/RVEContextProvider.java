package com.alibaba.ariver.ariverexthub.api.provider;

import android.app.Activity;

import com.alibaba.ariver.ariverexthub.api.RVEContext;
import com.alibaba.fastjson.JSONObject;

/** Stand-in for the ARiver ExtHub context provider base (runtime under Griver, not served). */
public abstract class RVEContextProvider {
    public abstract String getAppId();

    public abstract Activity getCurrentActivity();

    public abstract String getPageUrl();

    public abstract boolean sendEvent(RVEContext context, String event, JSONObject data);
}
