package com.norvitix.android.network.models.foodpanda;

/** The answer to an online payment of a delivery order. */
public class OnlinePaymentModel {
    public int status_code;
    public Data data;

    public static class Data extends DataModel {
    }
}
