/*
 * Holds an app id, an activity and a page URL fixed at build time and returns them through the
 * context provider getters. Instances come only from the nested Builder because both constructors
 * are private, and any value not set on the builder stays null.
 */
package com.alibaba.exthub.api;

import android.app.Activity;

import com.alibaba.ariver.ariverexthub.api.RVEContext;
import com.alibaba.ariver.ariverexthub.api.provider.RVEContextProvider;
import com.alibaba.fastjson.JSONObject;

public class RVEContextProviderImpl extends RVEContextProvider {

    private String appId;
    private Activity activity;
    private String pageUrl;

    private RVEContextProviderImpl() {

    }

    private RVEContextProviderImpl(Builder builder) {
        activity = builder.activity;
        appId = builder.appId;
        pageUrl = builder.pageUrl;
    }

    /**
     * Each setter returns the builder so calls can be chained, and every call to build makes a new
     * provider from the builder's current values.
     */
    public static class Builder {
        private String appId;
        private Activity activity;
        private String pageUrl;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder pageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
            return this;
        }

        public RVEContextProviderImpl build() {
            return new RVEContextProviderImpl(this);
        }

    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public Activity getCurrentActivity() {
        return activity;
    }

    @Override
    public String getPageUrl() {
        return pageUrl;
    }

    @Override
    public boolean sendEvent(RVEContext rveContext, String eventName, JSONObject jsonObject) {
        // not implemented
        return false;
    }
}
