package com.alipay.iap.android.wallet.foundation.code;

/**
 * Stand-in for the Alipay+ wallet scan options (IAPConnect SDK, not served).
 */
public class ScannerOption {
}
