/*
 * Groups available dates, special request tags, a booking widget and availability flags with seat,
 * bookingDate, poiId and regionId values; it has no parcel code. specialRequestTags starts as an
 * empty list, while availableDate starts as null.
 */
package com.norvitix.android.network.models;

import java.util.ArrayList;
import java.util.List;

public class DateTimeSeatLayerModel {
    public List<AvailableDateModel> availableDate;

    public String message;

    public List<BookingTimeSlotModel.BookingTimeSlotSpecialRequest> specialRequestTags = new ArrayList<>();

    public boolean success;

    public boolean isSuggested;

    public TmBookingWidgetModel bookingWidget;

    public boolean isAvailable;

    public int seat;

    public String bookingDate;

    public int poiId;

    public int regionId;

    public boolean isBookingDisabled;

    public int reasonCode;
}
