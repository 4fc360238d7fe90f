package com.alibaba.griver.core.point;

import java.util.List;

/**
 * Stand-in for the Griver runtime's event-handler registration record (Alipay+ IAPMiniProgram SDK,
 * not served): the handler class name, the event interfaces it serves and its scope (App or Page).
 */
public class GriverEventManifest {
    private final String className;
    private final List<String> events;
    private final Class<?> scope;

    public GriverEventManifest(String className, List<String> events, Class<?> scope) {
        this.className = className;
        this.events = events;
        this.scope = scope;
    }

    public String getClassName() {
        return className;
    }

    public List<String> getEvents() {
        return events;
    }

    public Class<?> getScope() {
        return scope;
    }
}
