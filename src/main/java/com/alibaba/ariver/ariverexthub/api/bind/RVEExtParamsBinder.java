/*
 * Resolves parameters marked BindingRVEExtParams to the Android Bundle given to the constructor.
 */
package com.alibaba.ariver.ariverexthub.api.bind;

import android.os.Bundle;

import com.alibaba.ariver.ariverexthub.api.annotations.BindingRVEExtParams;

public class RVEExtParamsBinder implements Binder<BindingRVEExtParams, Bundle> {

    private Bundle extParams;

    public RVEExtParamsBinder(Bundle extParams) {
        this.extParams = extParams;
    }

    @Override
    public Bundle bind(Class<Bundle> type, BindingRVEExtParams annotation) {
        // The same Bundle reference comes back on each call, so changes one consumer makes are
        // seen by the next.
        return extParams;
    }
}
