package com.iap.ac.android.biz.common.model;

/**
 * Stand-in for the IAPConnect init error kinds (Alipay+, not served).
 */
public enum InitErrorCode {
    INIT_ERROR
}
