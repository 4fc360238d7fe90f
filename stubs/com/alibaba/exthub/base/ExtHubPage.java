package com.alibaba.exthub.base;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;

/** Stand-in for ExtHub's light page node outside a Griver screen (runtime under Griver, not served). */
public class ExtHubPage implements Page {
    private final App app;

    public ExtHubPage(String appId) {
        app = new ExtHubApp(appId, this);
    }

    @Override
    public App getApp() {
        return app;
    }

    @Override
    public String getPageURI() {
        return null;
    }

    @Override
    public void exit(boolean animated) {
    }
}
