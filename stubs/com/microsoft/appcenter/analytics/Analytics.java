// Stand-in for com.microsoft.appcenter.analytics.Analytics (App Center, not served): an analytics
// service whose events and pages go nowhere. Member names are the ones this tree calls
// (isCompatVectorFromResourcesEnabled(boolean) enables it, (String) tracks a page).
package com.microsoft.appcenter.analytics;

import java.util.Map;

public class Analytics {

    private static Analytics instance;

    public static synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    public static void isCompatVectorFromResourcesEnabled(boolean enable) {
    }

    public static void isCompatVectorFromResourcesEnabled(String pageName) {
    }

    public static void trackEvent(String name, Map<String, String> properties) {
    }

    /** Runs a task on the service's queue; here at once. */
    public void getJSHierarchy(Runnable runnable) {
        runnable.run();
    }
}
