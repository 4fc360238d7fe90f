/*
 * Holds a page of bookings together with the upcoming booking count, per-country booking counts
 * and paging details, as plain public fields with no parceling.
 */
package com.norvitix.android.network.models;

import java.util.List;

public class BookingsModel {
    public Object tag;
    public int upcomingBookingCount;
    public List<BookingModel> data;
    public List<CountryBookingModel> countryBooking;
    public PageInfoModel paging;

    public static class CountryBookingModel {
        public int countryId;
        public int count;
    }

    public static class PageInfoModel {
        public int count;
        public String next;
    }
}
