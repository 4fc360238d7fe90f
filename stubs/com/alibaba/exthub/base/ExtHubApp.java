package com.alibaba.exthub.base;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;

/** Stand-in for ExtHub's light app node outside a Griver screen (runtime under Griver, not served). */
public class ExtHubApp implements App {
    private final String appId;
    private final Page page;

    public ExtHubApp(String appId) {
        this(appId, null);
    }

    public ExtHubApp(String appId, Page page) {
        this.appId = appId;
        this.page = page;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getLanguage() {
        return null;
    }
}
