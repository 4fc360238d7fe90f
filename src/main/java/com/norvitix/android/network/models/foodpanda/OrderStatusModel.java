/*
 * Shapes a delivery order's status reply: a status code and a Data body holding the status
 * history, cart, address and confirmed time. StatusTime pairs a date string with its timezone and
 * is used for both each history entry's changedAt and the confirmed time.
 */
package com.norvitix.android.network.models.foodpanda;

import java.util.List;

/** A delivery order's progress: its status history, cart, address and confirmed time. */
public class OrderStatusModel {
    public int status_code;
    public Data data;

    public static class Data extends DataModel {
        public List<StatusHistory> status_history;
        public OrderCalculateModel.Data order_cart;
        public String order_address;
        public StatusTime confirmed_delivery_time;
    }

    public static class StatusHistory {
        public String message;
        public StatusTime changedAt;
    }

    public static class StatusTime {
        public String date;
        public String timezone;
    }
}
