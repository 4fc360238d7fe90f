/*
 * Supplies one response callback, fixed at construction, as the value bound for parameters marked
 * with the BindingRVECallback annotation.
 */
package com.alibaba.ariver.ariverexthub.api.bind;

import com.alibaba.ariver.ariverexthub.api.annotations.BindingRVECallback;
import com.alibaba.ariver.ariverexthub.api.provider.RVEApiResponseCallback;

public class RVECallbackBinder implements Binder<BindingRVECallback, RVEApiResponseCallback> {

    private RVEApiResponseCallback rveApiResponseCallback;

    public RVECallbackBinder(RVEApiResponseCallback callback) {
        rveApiResponseCallback = callback;
    }

    @Override
    public RVEApiResponseCallback bind(Class<RVEApiResponseCallback> type, BindingRVECallback annotation) {
        // The requested type and annotation are ignored; every call returns the same stored
        // instance, which is null if the constructor got null.
        return rveApiResponseCallback;
    }
}
