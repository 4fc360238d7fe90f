package com.norvitix.android.ui.enums;

/**
 * The kind of choice the booking form's offer row holds (BookingPreviewFragment tags the row with
 * its ordinal under R.id.bookingOfferType): a general offer or a booking menu.
 */
public enum BookingOfferType {
    General,
    BookingMenu
}
