package com.iap.ac.android.biz.common.callback;

import com.iap.ac.android.biz.common.model.InitErrorCode;

/**
 * Stand-in for the IAPConnect init callback (Alipay+, not served).
 */
public interface InitCallback {
    void onSuccess();

    void onFailure(InitErrorCode errorCode, String errorMessage);
}
