// Stand-in for the card gateway SDK's Session (outside code, not served): the gateway session a
// request updates.
package com.sylatix.gateway.android.sdk;

public class Session {
    private final String id;
    private final String amount;
    private final String currency;
    private final String apiVersion;
    private final String orderId;

    public Session(String id, String amount, String currency, String apiVersion, String orderId) {
        this.id = id;
        this.amount = amount;
        this.currency = currency;
        this.apiVersion = apiVersion;
        this.orderId = orderId;
    }

    public String getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public String getOrderId() {
        return orderId;
    }
}
