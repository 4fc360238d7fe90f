package com.unionpay;

import android.content.Context;

/**
 * Stand-in for the UnionPay payment SDK's entry point (UPPayAssistEx, from the UnionPay SDK jar, not
 * served by any registry). No UnionPay wallet is reachable here: the wallet counts as not installed
 * and a payment request opens nothing (no result comes back).
 */
public class UPPayAssistEx {
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return -1;
    }

    public static boolean checkWalletInstalled(Context context) {
        return false;
    }
}
