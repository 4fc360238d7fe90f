package unnamed;

/**
 * The selected menu item of a booking-form row (ItemBookingFormSelectedMenuBinding's menuItem variable,
 * BookingMenuSelection.MenuItem). Nothing calls a member on it and no caller sets it; written from the
 * binding, which only stores it.
 */
public final class BookingMenuSelection {

    private BookingMenuSelection() {
    }

    public static class MenuItem {
    }
}
