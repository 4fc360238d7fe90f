/*
 * Holds a delivery order's payment status string and reads it through two case-insensitive checks.
 */
package com.norvitix.android.network.models.foodpanda;

/** The payment state of a delivery order. */
public class PaymentModel {
    public int status_code;
    public Data data;

    public static class Data extends DataModel {
        public String status;

        /**
         * A null status, or any value other than these two, makes both checks false. "PAID" counts
         * as paid.
         */
        public boolean isPaid() {
            return "paid".equalsIgnoreCase(status);
        }

        public boolean isError() {
            return "error".equalsIgnoreCase(status);
        }
    }
}
