/*
 * Supplies the fastjson JSONObject captured at construction for parameters annotated with
 * BindingRVEParams; bind ignores its arguments and returns that one object.
 */
package com.alibaba.ariver.ariverexthub.api.bind;

import com.alibaba.ariver.ariverexthub.api.annotations.BindingRVEParams;
import com.alibaba.fastjson.JSONObject;

public class RVEParamsBinder implements Binder<BindingRVEParams, JSONObject> {

    private JSONObject params;

    public RVEParamsBinder(JSONObject p) {
        params = p;
    }

    @Override
    public JSONObject bind(Class<JSONObject> type, BindingRVEParams annotation) {
        return params;
    }
}
