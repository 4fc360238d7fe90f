package com.iap.ac.android.biz.common.model;

/**
 * Stand-in for the IAPConnect init settings (Alipay+, not served).
 */
public class InitConfig {
    public String userAgent;
    public String envType;
}
