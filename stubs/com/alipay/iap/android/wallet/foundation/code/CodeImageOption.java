package com.alipay.iap.android.wallet.foundation.code;

/**
 * Stand-in for the Alipay+ wallet code-image options (IAPConnect SDK, not served).
 */
public class CodeImageOption {
}
