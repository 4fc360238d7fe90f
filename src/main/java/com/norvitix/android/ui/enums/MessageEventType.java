/*
 * Gives each message event an int code read through value(); ordinal() equals value() only up to
 * UserFollowed (7), since later codes jump, for example BookingReminder is 10.
 */
package com.norvitix.android.ui.enums;

public enum MessageEventType {
    Unspecified(0),
    ReviewEditor(1),
    LevelUp(2),
    ReviewApproved(3),
    ReviewRejected(4),
    ReviewRecommendation(5),
    ReviewComment(6),
    UserFollowed(7),
    BookingReminder(10),
    BookingAttendanceConfirm(11),
    BookingUpdated(12),
    BookingCancelled(13),
    BookingNoShow(14),
    BookingRetentionOffer(15),
    BookingRedeemedOffer(16),
    BookingBookingConfirm(17),
    BookingSeatCountConfirmation(19),
    PhotoApproved(30),
    PhotoRejected(31),
    PhotoLiked(32),
    PhotoCommented(33),
    VOTE(40),
    BookingStandingLevel(53),
    /**
     * BookingCancelledByPoi holds 54, the same number as the like-named constant in
     * MessageDestinationType.
     */
    BookingCancelledByPoi(54);

    private int value;

    private MessageEventType(int paramVal) {
        value = paramVal;
    }

    public int value() {
        return value;
    }
}
