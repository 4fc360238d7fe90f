package com.iap.ac.android.biz;

import android.app.Application;

import com.alibaba.griver.base.common.env.GriverEnv;
import com.iap.ac.android.biz.common.callback.InitCallback;
import com.iap.ac.android.biz.common.model.InitConfig;

/**
 * Stand-in for Alipay+ IAPConnect (not served): initialization sets up the local mini-program
 * container environment (no Alipay+ back end is reached) and reports success.
 */
public final class IAPConnect {
    private IAPConnect() {
    }

    public static void init(Application application, InitConfig config, InitCallback callback) {
        GriverEnv.init(application);
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
