/*
 * Binds parameters marked BindingRVEHost to the string passed to the constructor, returned
 * unchanged on every bind call.
 */
package com.alibaba.ariver.ariverexthub.api.bind;

import com.alibaba.ariver.ariverexthub.api.annotations.BindingRVEHost;

public class RVEHostBinder implements Binder<BindingRVEHost, String> {

    private String host;

    public RVEHostBinder(String app) {
        host = app;
    }

    @Override
    public String bind(Class<String> type, BindingRVEHost annotation) {
        return host;
    }
}
