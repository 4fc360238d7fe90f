/*
 * Supplies an RVE context with a fixed app id, current activity and page URL, all set once through
 * the nested Builder, and forwards events to the render layer through RVEContextUtil.sendToRender.
 */
package com.alibaba.ariver.engine.rve;

import android.app.Activity;

import com.alibaba.ariver.ariverexthub.api.RVEContext;
import com.alibaba.ariver.ariverexthub.api.provider.RVEContextProvider;
import com.alibaba.fastjson.JSONObject;

public class RVEContextProviderImpl extends RVEContextProvider {

    private String appId;

    private Activity activity;

    private String pageUrl;

    /**
     * Both constructors are private, so code outside this class can only create instances through
     * the Builder.
     */
    private RVEContextProviderImpl(){}

    private RVEContextProviderImpl(Builder builder) {
        this.activity = builder.activity;
        this.appId = builder.appId;
        this.pageUrl = builder.pageUrl;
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
    public boolean sendEvent(RVEContext context, String event, JSONObject data) {
        // Returns the result of sendToRender unchanged; nothing is checked here.
        return RVEContextUtil.sendToRender(context, event, data);
    }

    /**
     * Fields left unset stay null in the built provider; build copies the current values, so one
     * Builder can produce several providers.
     */
    public static class Builder {

        private String appId;

        private Activity activity;

        private String pageUrl;

        public Builder() {
        }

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
}
