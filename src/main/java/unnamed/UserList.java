package unnamed;

/**
 * The user list of a booking-detail partner-menu row (ItemBookingDetailPartnerMenuBinding's userList
 * variable). Nothing calls a member on it and no caller sets it; written from the binding, which only stores
 * it.
 */
public class UserList {
}
