package com.norvitix.android.network.models;

/** Where a failed order's payment is taken up again: the payment page and the trade it belongs to. */
public class RetryPaymentModel {
    public String paymentUrl;
    public String paymentTradeNo;
    public String paymentParent;
}
