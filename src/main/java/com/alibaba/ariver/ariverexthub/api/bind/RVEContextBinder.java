/*
 * Binds parameters carrying the BindingRVEContext annotation to a single RVEContext handed in at
 * construction.
 */
package com.alibaba.ariver.ariverexthub.api.bind;

import com.alibaba.ariver.ariverexthub.api.RVEContext;
import com.alibaba.ariver.ariverexthub.api.annotations.BindingRVEContext;

public class RVEContextBinder implements Binder<BindingRVEContext, RVEContext> {

    private RVEContext mRveContext;

    public RVEContextBinder(RVEContext rveContext) {
        mRveContext = rveContext;
    }

    @Override
    public RVEContext bind(Class<RVEContext> type, BindingRVEContext annotation) {
        // Type and annotation play no part; every call returns the stored context unchanged.
        return mRveContext;
    }
}
