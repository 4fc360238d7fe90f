package com.norvitix.android.network.models.foodpanda;

/** The placed delivery order: its code and the amount to pay. */
public class PlaceOrderModel {
    public int status_code;
    public Data data;

    public static class Data extends DataModel {
        public String code;
        public float payable_total;
    }
}
