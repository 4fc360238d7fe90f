package unnamed;

/**
 * The handler of a booking special-request row (ItemBookingSpecialRequestBinding's userList variable). Nothing
 * calls a member on it and no caller sets it; written from the binding, which only stores it.
 */
public interface SpecialRequestItemHandler {
}
