/*
 * Request body for cancelling a booking by id, with an optional checksum and a message-suppression
 * flag.
 */
package com.norvitix.android.network.models;

public class CancleBookingRequestModel {
    public boolean isSuppressMessage;
    public int bookingId;
    public String checksum;

    /**
     * Leaves checksum null when none is supplied.
     */
    public CancleBookingRequestModel(boolean isSuppressMessage, int bookingId) {
        this.isSuppressMessage = isSuppressMessage;
        this.bookingId = bookingId;
    }

    public CancleBookingRequestModel(boolean isSuppressMessage, int bookingId, String checksum) {
        this.isSuppressMessage = isSuppressMessage;
        this.bookingId = bookingId;
        this.checksum = checksum;
    }
}
