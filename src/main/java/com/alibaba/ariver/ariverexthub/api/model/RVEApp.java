/*
 * Holds one app id together with a concurrent map from API name to handler, so callers can look up
 * the handler registered for a given API.
 */
package com.alibaba.ariver.ariverexthub.api.model;

import com.alibaba.ariver.ariverexthub.api.RVEApiHandler;

import java.util.concurrent.ConcurrentHashMap;

public class RVEApp {

    private ConcurrentHashMap<String, RVEApiHandler> handlers = new ConcurrentHashMap<>();
    private String appId;


    private RVEApp(){}

    public RVEApp(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public ConcurrentHashMap<String, RVEApiHandler> getHandlers() {
        return handlers;
    }

    public void setHandlers(ConcurrentHashMap<String, RVEApiHandler> handlers) {
        this.handlers = handlers;
    }

    /**
     * Returns null when no handler is registered under api; a null api makes ConcurrentHashMap
     * throw NullPointerException.
     */
    public RVEApiHandler getHandler(String api) {
        return handlers.get(api);
    }
}
