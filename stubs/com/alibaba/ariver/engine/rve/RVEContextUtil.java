package com.alibaba.ariver.engine.rve;

import com.alibaba.ariver.ariverexthub.api.RVEContext;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the ARiver engine's event sender to the page (runtime under Griver, not served);
 * without a JS render there is nothing to send to.
 */
public final class RVEContextUtil {
    private RVEContextUtil() {
    }

    public static boolean sendToRender(RVEContext context, String event, JSONObject data) {
        return false;
    }
}
