/*
 * Fixes an int code to each message destination, read through value(); the codes skip numbers, for
 * example 19 jumps to 21, so they differ from ordinal().
 */
package com.norvitix.android.ui.enums;

public enum MessageDestinationType {
    InBrowser(18),
    ExternalBrowser(19),
    Coupon(21),
    Poi(25),
    Event(26),
    Review(28),
    MyOR(29),
    MyORDraftReview(30),
    Profile(31),
    UpcomingBooking(32),
    MyORReview(33),
    PastBooking(34),
    StandaloneOffer(35),
    ReviewNewComment(36),
    EnlargePhoto(37),
    EnlargePhotoWithoutComments(38),
    RetentionOffer(39),
    Vote(40),
    Voucher(41),
    ShortReview(44),
    BookingStandingLevel(45),
    MySimilarJob(51),
    BookingCancelledByPoi(54),
    VoucherPartnerPeomotion(60);

    private int value;

    /**
     * Only the constant list above can call this constructor, so each code is set once.
     */
    private MessageDestinationType(int paramVal) {
        value = paramVal;
    }

    public int value() {
        return value;
    }
}
