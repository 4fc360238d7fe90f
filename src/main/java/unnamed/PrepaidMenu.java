package unnamed;

/**
 * The meta of a booking prepaid-menu row (ItemBookingPrepaidMenuBinding's meta variable, PrepaidMenu.Item).
 * Nothing calls a member on it and no caller sets it; written from the binding, which only stores it.
 */
public final class PrepaidMenu {

    private PrepaidMenu() {
    }

    public static class Item {
    }
}
